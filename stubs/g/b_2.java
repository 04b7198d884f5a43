// Stands in for Retrofit's Call: enqueued on OkHttp, the body turned into T by Gson, answered on the main thread.
package g;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class b_2<T> {
    private final Call call;
    private final g.a.a.a_2 converter;
    private final Type type;

    b_2(Call call, g.a.a.a_2 converter, Type type) {
        this.call = call;
        this.converter = converter;
        this.type = type;
    }

    public void a(d_2<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> callback.a(b_2.this, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    T value = response.isSuccessful() ? converter.<T>fromJson(body.charStream(), type) : null;
                    u<T> result = new u<>(response.code(), value);
                    main.post(() -> callback.a(b_2.this, result));
                } catch (RuntimeException e) {
                    main.post(() -> callback.a(b_2.this, e));
                }
            }
        });
    }
}
