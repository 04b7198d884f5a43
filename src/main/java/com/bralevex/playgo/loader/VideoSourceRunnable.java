package com.bralevex.playgo.loader;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class VideoSourceRunnable implements Runnable {
    final LoaderSourceActivity.SourceCallbackHolder owner;
    final String source;

    VideoSourceRunnable(LoaderSourceActivity.SourceCallbackHolder owner, String source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void run() {
        String source = this.source;
        if (source.startsWith("source://")) {
            try {
                source = URLDecoder.decode(source.replace("+", "%2B"), "UTF-8");
                source = source.substring(9);
                // Pages still showing the waiting text are skipped, so parseVideoSource sees only
                // a later page.
                if(!source.contains("Please allow up to 5 seconds")) {
                    this.owner.activity.parseVideoSource(source);
                }

            } catch (UnsupportedEncodingException e) {
                Log.e("example", "failed to decode source", e);
            }
        }

    }
}
