package com.bralevex.playgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.bralevex.playgo.activity.LoginActivity;
import com.bralevex.playgo.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import replacement.LocalServers;

/** Settings: account, version, poster-size switch, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsTest {

    /**
     * Needs SettingsActivity to have put a PreferenceFragment in the content container; any other
     * fragment there makes the cast fail.
     */
    private static PreferenceFragment screen(Activity settings) {
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static Preference pref(Activity settings, String key) {
        return screen(settings).findPreference(key);
    }

    private static void click(Activity settings, String key) {
        ListView list = screen(settings).getView().findViewById(android.R.id.list);
        // Rows are matched by identity against the Preference object, so a key with no row clicks
        // nothing, but the settle still runs.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) == pref(settings, key)) {
                // getChildAt takes an index among the visible rows, so the first visible position
                // is subtracted: with row 3 first on screen, item 5 is child 2.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
            }
        }
        AppDriver.settle(300);
    }

    private static RecyclerView grid(View view) {
        // Hidden RecyclerViews are skipped. The first shown one in depth-first order wins, and
        // null comes back when there is none.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsAccountSwitchesPosterSizeAndLogsOut() {
        LocalServers.start();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("pablo@example.org", "clave123");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        Activity settings = AppDriver.open(open);
        // No display name is set yet, so the title is the guest label and the summary is the
        // e-mail.
        assertEquals("Invitado(a)", pref(settings, "app_account").getTitle());
        assertEquals("pablo@example.org", pref(settings, "app_account").getSummary());
        assertEquals("Versión 1.3.6", pref(settings, "app_version").getSummary());

        // The poster-size preference's key comes from a string resource, not a literal.
        click(settings, settings.getString(R.string.pref_size_poster));
        Intent restart = AppDriver.nextStarted();
        assertEquals(DrawerActivity.class.getName(), restart.getComponent().getClassName());
        // The restart must clear the stack above the drawer and close settings.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && settings.isFinishing());
        Activity drawer = AppDriver.open(restart);
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_movie_lists, 0);
        AppDriver.settle(1500);
        // After the size switch the movie-list grid is expected to have 2 columns.
        assertEquals(2, ((GridLayoutManager) grid(drawer.findViewById(R.id.content_frame)).getLayoutManager()).getSpanCount());

        FirebaseAuth.getInstance().getCurrentUser().updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("pablo_r").build());
        // Reopening settings makes it read the new display name.
        settings = AppDriver.open(open);
        assertEquals("pablo_r", pref(settings, "app_account").getTitle());
        click(settings, "account_logout");
        assertEquals(LoginActivity.class, AppDriver.follow(settings, 1000).getClass());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
