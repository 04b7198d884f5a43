/*
 * Install-button handler preset to one fixed package id, opened through the parent's store call.
 */
package com.bralevex.playgo.loader;

import android.app.Activity;

class ChromecastInstallListener extends AdmInstallListener {

    ChromecastInstallListener(LoaderActivity activity, Activity context) {
        super(activity, "com.butaca.plugincc", context);
    }
}
