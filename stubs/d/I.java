// Stands in for OkHttp's OkHttpClient, under the app's short name: okhttp3's own client can't take a socket factory
// without its trust manager off a phone. Hands calls to okhttp3; system property playgo.tmdb.url points TMDB addresses
// at a local server.
package d;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class I implements Call.Factory {
    private static final String TMDB = "https://api.themoviedb.org";
    private final OkHttpClient client;

    I(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        String local = System.getProperty("playgo.tmdb.url");
        String url = request.url().toString();
        if (local != null && url.startsWith(TMDB)) {
            request = request.newBuilder().url(local + url.substring(TMDB.length())).build();
        }
        return client.newCall(request);
    }

    public static class Builder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder sslSocketFactory(SSLSocketFactory factory) {
            try {
                TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trust.init((KeyStore) null);
                builder.sslSocketFactory(factory, (X509TrustManager) trust.getTrustManagers()[0]);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        public I build() {
            return new I(builder.build());
        }
    }
}
