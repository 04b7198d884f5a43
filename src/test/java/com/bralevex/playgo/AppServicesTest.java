/*
 * Robolectric tests of the app's start-up services, checked through ShadowLog tags and
 * AppPreferences. The first test lets start-up run, checks the registration flag, a single
 * FCM_TOKEN log, an OPEN_APP analytics event and the stored default config values, then launches
 * again with a remote_config.json served and checks that the fetched values are stored. The second
 * calls Application.onCreate again under different registration and network states to show when a
 * new token log appears. token() reads the stored token straight from the MAIN_PREF preferences.
 */
package com.bralevex.playgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bralevex.playgo.data.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import replacement.LocalServers;

/** Job 16: at start the app registers its push token, logs OPEN_APP, and its remote config runs on defaults until a fetch. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startRegistersTokenLogsOpenAppAndFetchesRemoteConfig() {
        // Robolectric creates the Application before the test body runs, so settling lets its
        // start-up work finish before anything is checked.
        AppDriver.settle(200);
        AppPreferences prefs = new AppPreferences(app);
        assertFalse(prefs.needsRegister());
        assertEquals(1, ShadowLog.getLogsForTag("FCM_TOKEN").size());
        assertEquals(token(), ShadowLog.getLogsForTag("FCM_TOKEN").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("event=OPEN_APP")));
        assertEquals(136L, (long) prefs.getVersionCode());
        assertFalse(prefs.isMaintenanceMode());
        LocalServers.putFile("remote_config.json", "{\"version_code\":999,\"publisher_id\":\"pub-1\"}");
        try {
            // The file is removed in finally so that other tests keep seeing the defaults even if
            // this launch fails.
            AppDriver.follow(AppDriver.launch(), 6000);
        } finally {
            LocalServers.removeFile("remote_config.json");
        }
        assertEquals(999L, (long) new AppPreferences(app).getVersionCode());
        assertEquals("pub-1", new AppPreferences(app).getPublisherId());
        assertFalse(new AppPreferences(app).isMaintenanceMode());
    }

    @Test
    public void tokenIsFetchedOnlyWhileRegistrationIsPendingAndOnline() {
        AppDriver.settle(200);
        String token = token();
        // A second start with registration already done must not log a token again, so the count
        // stays 1.
        app.onCreate();
        AppDriver.settle(200);
        assertEquals(1, ShadowLog.getLogsForTag("FCM_TOKEN").size());
        AppPreferences prefs = new AppPreferences(app);
        prefs.setNeedRegister(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see itself as offline, so the pending registration
        // is left pending.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.onCreate();
        AppDriver.settle(200);
        assertEquals(1, ShadowLog.getLogsForTag("FCM_TOKEN").size());
        assertTrue(prefs.needsRegister());
        shadowOf(cm).setActiveNetworkInfo(online);
        app.onCreate();
        AppDriver.settle(200);
        // Back online, the pending flag triggers one more token log and is then cleared, and the
        // stored token itself is unchanged.
        assertEquals(2, ShadowLog.getLogsForTag("FCM_TOKEN").size());
        assertFalse(prefs.needsRegister());
        assertEquals(token, token());
    }

    private String token() {
        return app.getSharedPreferences("MAIN_PREF", 0).getString("_.FCM_PREF_KEY", null);
    }
}
