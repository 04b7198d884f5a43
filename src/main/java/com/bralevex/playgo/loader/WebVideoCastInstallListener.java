/*
 * Install-button handler whose package id comes from the activity's webVideoCastPackage field,
 * read once when the listener is built.
 */
package com.bralevex.playgo.loader;

import android.app.Activity;

class WebVideoCastInstallListener extends AdmInstallListener {

    WebVideoCastInstallListener(LoaderActivity activity, Activity context) {
        super(activity, activity.webVideoCastPackage, context);
    }
}
