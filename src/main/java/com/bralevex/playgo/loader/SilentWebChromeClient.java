/*
 * Chrome client that answers every JavaScript alert, confirm and prompt by cancelling it and
 * returning true. No dialog appears, and the page gets the cancelled result at once, so a confirm
 * reads as false and a prompt as null.
 */
package com.bralevex.playgo.loader;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SilentWebChromeClient extends WebChromeClient {
    final LoaderSourceActivity activity;

    SilentWebChromeClient(LoaderSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        result.cancel();
        return true;
    }
}
