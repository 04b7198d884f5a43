/*
 * Builds the main screen from a toolbar, a navigation drawer and a content frame that holds one
 * section fragment at a time. onCreate wires the drawer toggle and registers this activity as the
 * drawer's item listener. On first launch it selects the movies item by calling the same handler a
 * tap uses, so start-up and taps share one path. That handler either starts a separate activity
 * (search, settings) or swaps the content fragment, checks the item and copies its title to the
 * toolbar. Last, checkVersion compares the installed version code with the one kept in
 * AppPreferences.
 */
package com.bralevex.playgo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.bralevex.playgo.activity.BaseActivity;
import com.bralevex.playgo.activity.MessageActivity;
import com.bralevex.playgo.activity.SearchActivity;
import com.bralevex.playgo.activity.SettingsActivity;
import com.bralevex.playgo.data.AppPreferences;
import com.bralevex.playgo.fragment.FavoritesFragment;
import com.bralevex.playgo.fragment.MoviesV2Fragment;
import com.bralevex.playgo.fragment.SeriesFragment;
import com.bralevex.playgo.fragment.SeriesTabsFragment;
import com.bralevex.playgo.fragment.TabsFragment;

/**
 * Main screen: the drawer switches the section shown under the toolbar, one at a time, and opens
 * search and settings.
 */
public class DrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate before the first selection is dispatched; onNavigationItemSelected and
     * onBackPressed both dereference it.
     */
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle turns the toolbar's home button into the drawer icon; adding it as a drawer
        // listener is what animates the icon as the drawer slides.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout.addDrawerListener(toggle);
        // syncState sets the icon to match the drawer's current open or closed state, which it
        // would otherwise not reflect right after creation.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A restored activity keeps the section its fragment manager brings back.
        if (savedInstanceState == null) {
            // nav_movies has no branch of its own in the handler, so it falls through to
            // TabsFragment; going through the handler also checks the item and sets the toolbar
            // title.
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_movies));
        }
        // Runs on every creation, restores included, so the update screen can open again after a
        // configuration change.
        checkVersion();
    }

    // A remote version code above the installed one opens the update screen.
    private void checkVersion() {
        try {
            // A NameNotFoundException for the app's own package is only logged, and the check is
            // skipped.
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // Example: installed 12, stored 13 starts the update screen; a stored 12 or lower does
            // nothing.
            if (new AppPreferences(this).getVersionCode() > versionCode) {
                startActivity(new Intent(this, MessageActivity.class));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes on every path, including the two that only start another activity.
        this.drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_search) {
            startActivity(new Intent(this, SearchActivity.class));
            // Returning false leaves the checked item as it was, so the drawer keeps highlighting
            // the current section rather than Search or Settings.
            return false;
        }
        if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return false;
        }
        Fragment fragment;
        if (id == R.id.nav_movie_lists) {
            fragment = new MoviesV2Fragment();
        } else if (id == R.id.nav_series_lists) {
            fragment = new SeriesTabsFragment();
        } else if (id == R.id.nav_series) {
            fragment = new SeriesFragment();
        } else if (id == R.id.nav_favorites) {
            fragment = new FavoritesFragment();
        } else {
            // Any id without its own branch, nav_movies included, gets TabsFragment.
            fragment = new TabsFragment();
        }
        // replace drops whatever fragment the frame held, and nothing is added to the back stack,
        // so Back does not return to the previous section.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        item.setChecked(true);
        getSupportActionBar().setTitle(item.getTitle());
        return true;
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, Back only closes it; with it closed, the inherited Back handling
        // runs.
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
