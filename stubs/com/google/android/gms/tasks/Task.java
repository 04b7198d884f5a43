// Stands in for the Play services Task: completes once, then runs its listeners on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static <T> Task<T> done(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    public static <T> Task<T> failed(Exception e) {
        Task<T> task = new Task<>();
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

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    private synchronized Task<T> add(Object listener) {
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
            if (listener instanceof OnCompleteListener) {
                ((OnCompleteListener<T>) listener).onComplete(this);
            } else if (listener instanceof OnSuccessListener && exception == null) {
                ((OnSuccessListener<T>) listener).onSuccess(result);
            } else if (listener instanceof OnFailureListener && exception != null) {
                ((OnFailureListener) listener).onFailure(exception);
            }
        });
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return add(listener);
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return add(listener);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return add(listener);
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        return add(listener);
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return add(listener);
    }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return add(listener);
    }
}
