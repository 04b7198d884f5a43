// Stands in for Retrofit's Retrofit: ApiService proxies built from the retrofit2.http annotations, HTTP by OkHttp, JSON by Gson.
package retrofit2;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class Retrofit {
    private final HttpUrl baseUrl;
    private final d.I client;
    private final GsonConverterFactory converter;

    Retrofit(HttpUrl baseUrl, d.I client, GsonConverterFactory converter) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class ? method.invoke(this, args) : call(method, args));
    }

    private Call<Object> call(Method method, Object[] args) {
        // Only @GET is read, and a method without it throws NullPointerException here, whereas
        // Retrofit supports other verbs and throws IllegalArgumentException.
        String path = method.getAnnotation(GET.class).value();
        Request.Builder request = new Request.Builder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Path) {
                    // Values are inserted unencoded and null becomes "null", whereas Retrofit
                    // percent-encodes path values and rejects null.
                    path = path.replace("{" + ((Path) annotation).value() + "}", String.valueOf(args[i]));
                } else if (annotation instanceof Header && args[i] != null) {
                    request.header(((Header) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        HttpUrl.Builder url = baseUrl.resolve(path).newBuilder();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Query && args[i] != null) {
                    url.addQueryParameter(((Query) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return new Call<>(client.newCall(request.url(url.build()).build()), converter, type);
    }

    public static class Builder {
        private HttpUrl baseUrl;
        private d.I client;
        private GsonConverterFactory converter;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder client(d.I client) {
            this.client = client;
            return this;
        }

        public Builder addConverterFactory(GsonConverterFactory converter) {
            this.converter = converter;
            return this;
        }

        /**
         * There is no check for a missing base URL or a trailing slash, both of which Retrofit
         * rejects.
         */
        public Retrofit build() {
            return new Retrofit(baseUrl, client != null ? client : new d.I.Builder().build(), converter);
        }
    }
}
