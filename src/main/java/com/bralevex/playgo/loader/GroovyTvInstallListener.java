/*
 * Install-button handler with a second fixed package id, passed on to the parent's store call.
 */
package com.bralevex.playgo.loader;

import android.app.Activity;

class GroovyTvInstallListener extends AdmInstallListener {

    GroovyTvInstallListener(LoaderActivity activity, Activity context) {
        super(activity, "com.butaca.groovy.smart", context);
    }
}
