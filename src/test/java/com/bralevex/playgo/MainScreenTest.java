/*
 * Tests the start of the app for a signed-in user. The normal path ends at DrawerActivity, where
 * each drawer item swaps the fragment in content_frame and sets the action bar title from the
 * item; search and settings start activities instead. When the remote config reports a higher
 * version code, the start ends at MessageActivity, whose update button opens the store page.
 */
package com.bralevex.playgo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import com.google.firebase.auth.FirebaseAuth;
import com.bralevex.playgo.activity.MessageActivity;
import com.bralevex.playgo.activity.SearchActivity;
import com.bralevex.playgo.activity.SettingsActivity;
import com.bralevex.playgo.fragment.FavoritesFragment;
import com.bralevex.playgo.fragment.MoviesV2Fragment;
import com.bralevex.playgo.fragment.SeriesFragment;
import com.bralevex.playgo.fragment.SeriesTabsFragment;
import com.bralevex.playgo.fragment.TabsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacement.LocalServers;

/** Main screen: a signed-in start reaches the drawer, whose sections and screens open; a newer remote version asks to update. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static Activity signedInStart() {
        LocalServers.start();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("eva@example.org", "clave123");
        // Creates the account, then launches the app and follows the activities it starts until
        // one settles; the result depends on the remote config served at that moment.
        return AppDriver.follow(AppDriver.launch(), 6000);
    }

    @Test
    public void signedInStartOpensDrawerSections() {
        AppCompatActivity drawer = (AppCompatActivity) signedInStart();
        assertEquals(DrawerActivity.class, drawer.getClass());
        assertEquals(TabsFragment.class, drawer.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
        Menu menu = ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu();
        // Parallel arrays: the item at index i must show the fragment at index i; the last one
        // returns to TabsFragment, which is also shown first.
        int[] ids = {R.id.nav_movie_lists, R.id.nav_series_lists, R.id.nav_series, R.id.nav_favorites, R.id.nav_movies};
        Class<?>[] sections = {MoviesV2Fragment.class, SeriesTabsFragment.class, SeriesFragment.class, FavoritesFragment.class, TabsFragment.class};
        for (int i = 0; i < ids.length; i++) {
            menu.performIdentifierAction(ids[i], 0);
            AppDriver.settle(1000);
            assertEquals(sections[i], drawer.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
            // The action bar title must match the chosen item's title.
            assertEquals(menu.findItem(ids[i]).getTitle(), drawer.getSupportActionBar().getTitle());
        }
        // These two items start activities rather than replacing the fragment.
        menu.performIdentifierAction(R.id.nav_search, 0);
        assertEquals(SearchActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void higherRemoteVersionOpensUpdateScreen() {
        LocalServers.start();
        // 999 is above the app's own version code, which sends the start to the update screen.
        LocalServers.putFile("remote_config.json", "{\"version_code\":999}");
        try {
            Activity message = signedInStart();
            assertEquals(MessageActivity.class, message.getClass());
            message.findViewById(R.id.update_app).performClick();
            Intent store = AppDriver.nextStarted();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.bralevex.playgo", store.getDataString());
        } finally {
            // Removed in finally so a failure here cannot leave the update screen in front of
            // other tests.
            LocalServers.removeFile("remote_config.json");
        }
    }
}
