// Stands in for the consent SDK's info update listener.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void a(ConsentStatus status);

    void a(String errorDescription);
}
