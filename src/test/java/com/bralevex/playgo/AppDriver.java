package com.bralevex.playgo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import replacement.LocalServers;

/** Runs the app under Robolectric as a phone would: the launcher activity, then each screen it starts. */
public final class AppDriver {

    private AppDriver() {
    }

    /** Lets main-thread work and background threads (network, timers) run for about the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Lets the app run until the condition holds, or 20 s have passed. */
    public static void waitUntil(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            settle(100);
        }
    }

    /** Runs the steps while TMDB requests go to a closed port of this machine, as without a connection. */
    public static void withoutTmdb(Runnable steps) {
        String tmdb = System.getProperty("playgo.tmdb.url");
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("playgo.tmdb.url", "http://127.0.0.1:" + closed.getLocalPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        try {
            steps.run();
        } finally {
            System.setProperty("playgo.tmdb.url", tmdb);
        }
    }

    /** Starts the replacement servers and the launcher activity, answering its permission request. */
    public static Activity launch() {
        LocalServers.start();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    /** Creates and shows the activity the intent names, granting what it asks for, as a user would. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
            if (request != null) {
                int[] granted = new int[request.requestedPermissions.length];
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                controller.pause();
                controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                controller.resume();
            }
            settle(100);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the screens the app starts by itself until none more is started within the time. */
    public static Activity follow(Activity current, long quietMillis) {
        while (true) {
            Intent next = null;
            long end = System.currentTimeMillis() + quietMillis;
            while (next == null && System.currentTimeMillis() < end) {
                settle(100);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                return current;
            }
            current = open(next);
        }
    }

    /** The app's next started intent, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts the screen shows, top to bottom. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
