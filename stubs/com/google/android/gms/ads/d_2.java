// Stands in for an ad request and its builder: keeps the network extras added per adapter.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 {
    final Map<String, Bundle> extras = new LinkedHashMap<>();

    public static class a_2 {
        private final d_2 request = new d_2();

        public a_2 a(Class<?> adapter, Bundle extras) {
            request.extras.put(adapter.getName(), extras);
            return this;
        }

        public a_2 b(String testDeviceId) {
            return this;
        }

        public d_2 a() {
            return request;
        }
    }
}
