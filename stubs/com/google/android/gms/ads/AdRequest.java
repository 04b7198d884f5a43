// Stands in for an ad request and its builder: keeps the network extras added per adapter.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {
    final Map<String, Bundle> extras = new LinkedHashMap<>();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            request.extras.put(adapter.getName(), extras);
            return this;
        }

        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
