// Stands in for the consent SDK's form listener: loaded a(), opened b(), closed a(status, adFree), error a(String).
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void a() {
    }

    public void b() {
    }

    public void a(ConsentStatus status, Boolean userPrefersAdFree) {
    }

    public void a(String errorDescription) {
    }
}
