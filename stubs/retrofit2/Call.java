// Stands in for Retrofit's Call: enqueued on OkHttp, the body turned into T by Gson, answered on the main thread.
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Only enqueue here; Retrofit's Call interface also has execute, cancel and clone.
 */
public class Call<T> {
    private final okhttp3.Call call;
    private final GsonConverterFactory converter;
    private final Type type;

    Call(okhttp3.Call call, GsonConverterFactory converter, Type type) {
        this.call = call;
        this.converter = converter;
        this.type = type;
    }

    public void enqueue(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                main.post(() -> callback.onFailure(Call.this, e));
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx body is dropped; Retrofit keeps it as errorBody.
                    T value = response.isSuccessful() ? converter.<T>fromJson(body.charStream(), type) : null;
                    Response<T> result = new Response<>(response.code(), value);
                    main.post(() -> callback.onResponse(Call.this, result));
                } catch (RuntimeException e) {
                    main.post(() -> callback.onFailure(Call.this, e));
                }
            }
        });
    }
}
