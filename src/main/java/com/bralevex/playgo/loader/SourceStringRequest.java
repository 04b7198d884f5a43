package com.bralevex.playgo.loader;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley string request that sends a fixed mobile-browser User-Agent, an HTML content type and a
 * Referer chosen by the caller, and posts no form parameters.
 */
class SourceStringRequest extends StringRequest {
    final LoaderSourceActivity activity;
    final String referer;

    SourceStringRequest(LoaderSourceActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String referer) {
        super(method,url,listener,errorListener);
        this.activity = activity;
        this.referer = referer;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Parsing is left to StringRequest, which decodes the body with the charset from the
        // response headers.
        return super.parseNetworkResponse(response);
    }

    @Override
    protected Map<String, String> getParams() {
        // getParams() always returns an empty map.
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, and its Referer value is the constructor argument as
        // given.
        final Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Linux; Android 4.4.2; Nexus 4 Build/KOT49H) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/34.0.1847.114 Mobile Safari/537.36");
        headers.put("Content-Type", "text/html");
        headers.put("Referer", this.referer);
        return headers;
    }
}
