// Stands in for the Play services Task: completes once, then runs its listeners on the main thread.
package c.f.b.a.g;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class h<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static <T> h<T> done(T result) {
        h<T> task = new h<>();
        task.setResult(result);
        return task;
    }

    public static <T> h<T> failed(Exception e) {
        h<T> task = new h<>();
        task.setException(e);
        return task;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private synchronized void finish(T value, Exception e) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        exception = e;
        for (Object listener : listeners) {
            post(listener);
        }
        listeners.clear();
    }

    public synchronized boolean e() {
        return complete && exception == null;
    }

    private synchronized h<T> add(Object listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private void post(Object listener) {
        MAIN.post(() -> {
            if (listener instanceof c_2) {
                ((c_2<T>) listener).a(this);
            } else if (listener instanceof e_2 && exception == null) {
                ((e_2<T>) listener).a(result);
            } else if (listener instanceof d_2 && exception != null) {
                ((d_2) listener).a(exception);
            }
        });
    }

    public h<T> a(c_2<T> listener) {
        return add(listener);
    }

    public h<T> a(Activity activity, c_2<T> listener) {
        return add(listener);
    }

    public h<T> a(e_2<? super T> listener) {
        return add(listener);
    }

    public h<T> a(Activity activity, e_2<? super T> listener) {
        return add(listener);
    }

    public h<T> a(d_2 listener) {
        return add(listener);
    }

    public h<T> a(Activity activity, d_2 listener) {
        return add(listener);
    }
}
