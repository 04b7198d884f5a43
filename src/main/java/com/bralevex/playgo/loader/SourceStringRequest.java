package com.bralevex.playgo.loader;

import java.util.HashMap;
import java.util.Map;

/**
 * String request with a fixed mobile-browser User-Agent and a Referer supplied by the caller.
 */
class SourceStringRequest extends c.a.a.a.o {
    final LoaderSourceActivity activity;
    final String referer;

    SourceStringRequest(LoaderSourceActivity activity, int method, String url, c.a.a.s.b_2 listener, c.a.a.s.a_2 errorListener, String referer) {
        super(method,url,listener,errorListener);
        this.activity = activity;
        this.referer = referer;
    }

    @Override
    protected c.a.a.s<String> a(c.a.a.m response) {
        return super.a(response);
    }

    @Override
    protected Map<String, String> q() {
        // q() always returns an empty map.
        return new HashMap<>();
    }

    /**
     * Builds a new map on each call. A null referer is stored as-is under "Referer".
     */
    @Override
    public Map<String, String> o() throws c.a.a.a_2 {
        final Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Linux; Android 4.4.2; Nexus 4 Build/KOT49H) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/34.0.1847.114 Mobile Safari/537.36");
        headers.put("Content-Type", "text/html");
        headers.put("Referer", this.referer);
        return headers;
    }
}
