/*
 * Tests the app's start flow from launch. A signed-out launch must end on LoginActivity, and it
 * prints that screen's texts and writes its screenshot. The splash progress bar must stop once the
 * splash is destroyed. With no network, the splash keeps offering a retry dialog until
 * connectivity returns. Then a maintenance flag in remote config leads to ActivityService. NATIVE
 * graphics mode makes the screenshot hold real pixels.
 */
package com.bralevex.playgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import com.bralevex.playgo.activity.ActivityService;
import com.bralevex.playgo.activity.LoginActivity;
import com.bralevex.playgo.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import replacement.LocalServers;

/** The start job; also the README's start command, which prints the screen reached and writes its PNG. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void signedOutStartEndsOnLogin() throws Exception {
        // Follows the started activities for up to 6000 ms and returns the last screen reached.
        Activity screen = AppDriver.follow(AppDriver.launch(), 6000);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + AppDriver.texts(screen.getWindow().getDecorView()));
        // The path is relative, so it resolves against the test's working directory.
        File png = new File("target/screen.png");
        AppDriver.screenshot(screen, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertEquals(LoginActivity.class, screen.getClass());
        // A non-empty file shows the screenshot was written.
        assertTrue(png.length() > 0);
    }

    @Test
    public void splashProgressStopsWithTheScreen() {
        LocalServers.start();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ProgressBar bar = splash.get().findViewById(R.id.progress_bar);
        AppDriver.settle(200);
        // Progress must have started moving within 200 ms of setup.
        assertTrue(bar.getProgress() > 0);
        splash.pause().stop().destroy();
        // Let any update already in flight land before the value is sampled; the next 300 ms must
        // leave it unchanged.
        AppDriver.settle(100);
        int stopped = bar.getProgress();
        AppDriver.settle(300);
        assertEquals(stopped, bar.getProgress());
    }

    @Test
    public void noConnectionRetriesThenMaintenanceShowsService() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so connectivity can be restored before the second retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        LocalServers.start();
        // The maintenance flag is served by the local servers and is only checked once the device
        // is online again.
        LocalServers.putFile("remote_config.json", "{\"mantenimiento\":true}");
        try {
            Activity splash = AppDriver.follow(AppDriver.launch(), 1500);
            assertEquals(SplashActivity.class, splash.getClass());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains(splash.getString(R.string.msg_no_internet)));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.settle(2500);
            AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
            // Retrying while still offline must show a new dialog, not the same one.
            assertTrue(again != dialog && again.isShowing());
            shadowOf(cm).setActiveNetworkInfo(online);
            again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(ActivityService.class, AppDriver.follow(splash, 6000).getClass());
        } finally {
            // Removed so later tests do not start in maintenance mode.
            LocalServers.removeFile("remote_config.json");
        }
    }
}
