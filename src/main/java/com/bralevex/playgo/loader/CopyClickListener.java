/*
 * Copies the activity's contentUrl to the system clipboard as plain text labelled "link" and
 * confirms with a short toast. The name "clipboard" is the Context.CLIPBOARD_SERVICE name, which
 * is why the cast to ClipboardManager holds.
 */
package com.bralevex.playgo.loader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.bralevex.playgo.utils.AppUtils;

class CopyClickListener implements View.OnClickListener {
    final LoaderActivity activity;

    CopyClickListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((ClipboardManager) this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("link", this.activity.contentUrl));
        AppUtils.showToast(this.activity, "Copiado");
    }
}
