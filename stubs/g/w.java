// Stands in for Retrofit's Retrofit: ApiService proxies built from the g.b annotations, HTTP by OkHttp, JSON by Gson.
package g;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class w {
    private final HttpUrl baseUrl;
    private final d.I client;
    private final g.a.a.a_2 converter;

    w(HttpUrl baseUrl, d.I client, g.a.a.a_2 converter) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class ? method.invoke(this, args) : call(method, args));
    }

    private b_2<Object> call(Method method, Object[] args) {
        String path = method.getAnnotation(g.b.d_2.class).value();
        Request.Builder request = new Request.Builder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof g.b.o) {
                    path = path.replace("{" + ((g.b.o) annotation).value() + "}", String.valueOf(args[i]));
                } else if (annotation instanceof g.b.g_2 && args[i] != null) {
                    request.header(((g.b.g_2) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        HttpUrl.Builder url = baseUrl.resolve(path).newBuilder();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof g.b.p && args[i] != null) {
                    url.addQueryParameter(((g.b.p) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return new b_2<>(client.newCall(request.url(url.build()).build()), converter, type);
    }

    public static class a_2 {
        private HttpUrl baseUrl;
        private d.I client;
        private g.a.a.a_2 converter;

        public a_2 a(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public a_2 a(d.I client) {
            this.client = client;
            return this;
        }

        public a_2 a(g.a.a.a_2 converter) {
            this.converter = converter;
            return this;
        }

        public w a() {
            return new w(baseUrl, client != null ? client : new d.I.a_2().a(), converter);
        }
    }
}
