// Stands in for the consent SDK's form: a dialog with the enabled ad options; the choice is stored as the status.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Builder builder;
    private boolean loaded;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        MAIN.post(() -> {
            if (builder.privacyUrl == null) {
                builder.listener.onConsentFormError("No privacy policy URL.");
            } else {
                loaded = true;
                builder.listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            builder.listener.onConsentFormError("Consent form is not ready to be displayed.");
            return;
        }
        List<ConsentStatus> options = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (builder.personalized) {
            options.add(ConsentStatus.PERSONALIZED);
            labels.add("Anuncios personalizados");
        }
        if (builder.nonPersonalized) {
            options.add(ConsentStatus.NON_PERSONALIZED);
            labels.add("Anuncios no personalizados");
        }
        ConsentInformation information = ConsentInformation.getInstance(builder.context);
        // A plain list dialog replaces the SDK's web form. On close it always reports
        // userPrefersAdFree as false, since no ad-free option is offered.
        new AlertDialog.Builder(builder.context)
                .setTitle("¿Qué anuncios prefiere ver?")
                .setItems(labels.toArray(new String[0]), (dialog, which) -> information.setConsentStatus(options.get(which)))
                .setOnDismissListener(dialog -> builder.listener.onConsentFormClosed(information.getConsentStatus(), false))
                .show();
        builder.listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private boolean personalized;
        private boolean nonPersonalized;
        private ConsentFormListener listener = new ConsentFormListener() {
        };

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
