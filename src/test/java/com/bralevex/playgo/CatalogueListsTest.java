/*
 * Robolectric tests that open DrawerActivity on a fixed 360x640 dp screen, choose sections from
 * its navigation drawer, wait for grids filled from the local servers, and check visible texts,
 * search filtering, paging, pull-to-refresh, empty and error states and the detail intents started
 * by clicks. Before each test the local servers are started and a Firebase user is created. The
 * helpers chain together: pick opens or reuses a drawer and chooses a menu item, section gets the
 * fragment in content_frame, visiblePage finds its child page with a visible hint, and shown waits
 * until that page's grid has children. assertDetail consumes the next started intent, so it must
 * follow the click it checks.
 */
package com.bralevex.playgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.bralevex.playgo.activity.DetailMovieActivity;
import com.bralevex.playgo.activity.DetailShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import replacement.LocalServers;

/** Jobs 6-9: film catalogue, TMDB lists, series catalogue and favourites, each reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CatalogueListsTest {

    @Before
    public void signIn() {
        LocalServers.start();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.org", "secreto1");
        // Lets the account creation complete before any screen reads the signed-in user.
        AppDriver.settle(100);
    }

    @Test
    public void categoryTabListsItsFileFiltersAndOpensFilm() {
        Activity drawer = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class));
        Fragment tab = visiblePage(section(drawer));
        // The empty-state view is visible before the grid fills and hidden once shown has
        // returned.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.noMessages).getVisibility());
        RecyclerView grid = shown(section(drawer), R.id.messages_list);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.noMessages).getVisibility());
        assertEquals(Arrays.asList("El último guardián", "Río de sombras", "Camino al norte"), AppDriver.texts(grid));
        // The upper-case query still matches "Río de sombras", so the filter ignores case; the
        // empty query then brings back all three films.
        filter(drawer, "SOMBRAS");
        assertEquals(Arrays.asList("Río de sombras"), AppDriver.texts(grid));
        filter(drawer, "");
        assertEquals(3, AppDriver.texts(grid).size());
        // The third film starts the film detail with id 103 and no name extra.
        grid.getChildAt(2).performClick();
        assertDetail(DetailMovieActivity.class, "103", null);
    }

    @Test
    public void filmListPagesRefreshesAndOpensFilm() throws Exception {
        Fragment section = section(pick(R.id.nav_movie_lists));
        RecyclerView grid = shown(section, R.id.recycler_view);
        // The first load holds 20 items; scrolling far past the end makes the list fetch another
        // page, after which it holds 28.
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals("El último guardián", AppDriver.texts(grid).get(0));
        grid.scrollBy(0, 100000);
        AppDriver.waitUntil(() -> grid.getAdapter().getItemCount() > 20);
        assertEquals(28, grid.getAdapter().getItemCount());
        // Scrolling to the last position binds the later rows, so their titles appear in the
        // visible texts.
        grid.scrollToPosition(27);
        AppDriver.settle(300);
        assertTrue(AppDriver.texts(grid).contains("Estrella fugaz 25"));
        grid.scrollToPosition(0);
        AppDriver.settle(300);
        android.support.v4.widget.SwipeRefreshLayout swipe = visiblePage(section).getView().findViewById(R.id.swipe_refresh_layout);
        // A full pull starts a refresh that reloads only the first page, so the count drops from
        // 28 back to 20.
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        AppDriver.waitUntil(() -> grid.getAdapter().getItemCount() == 20);
        assertEquals(20, grid.getAdapter().getItemCount());
        // The second film opens detail id 102.
        grid.getChildAt(1).performClick();
        assertDetail(DetailMovieActivity.class, "102", null);
    }

    @Test
    public void listBranchesEmptyUnknownAndMediaType() {
        Activity drawer = pick(R.id.nav_movie_lists);
        Fragment section = section(drawer);
        // Once the first tab has filled, tab 5 is selected; that category shows only the
        // in-development message and its adapter stays empty.
        shown(section, R.id.recycler_view);
        ((TabLayout) section.getView().findViewById(R.id.tabLayout)).getTabAt(5).select();
        String soon = "Esta categoría se encuentra en desarrollo. Vuelva pronto!";
        AppDriver.waitUntil(() -> AppDriver.texts(visiblePage(section).getView()).contains(soon));
        View empty = visiblePage(section).getView();
        assertEquals(Arrays.asList(soon), AppDriver.texts(empty));
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Waiting 600 ms lets the section's 500 ms posts run before it is replaced below.
        AppDriver.settle(600);
        // The list id "999999" is unknown to the servers; the fragment is placed straight into
        // content_frame with no pager to set it, so its visible hint is set by hand.
        Fragment unknown = com.bralevex.playgo.fragment.ListScrollFragment.newInstance("999999", false);
        ((DrawerActivity) drawer).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, unknown).commitNow();
        unknown.setUserVisibleHint(true);
        // A failed fetch shows an alert with the long message and leaves a shorter error text in
        // the page itself.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Hubo un error al obtener contenido. Vuelva a intentarlo más tarde.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(AppDriver.texts(unknown.getView()).contains("Hubo un error al obtener contenido."));

        Fragment shows = section(pick(drawer, R.id.nav_series_lists));
        // A series entry in the series lists opens the show detail and carries the name extra,
        // unlike a film entry.
        RecyclerView grid = shown(shows, R.id.recycler_view);
        assertEquals(Arrays.asList("Ciudad de cristal", "Los vigilantes del puerto", "Estrella del norte"), AppDriver.texts(grid));
        grid.getChildAt(0).performClick();
        assertDetail(DetailShowActivity.class, "201", "Ciudad de cristal");
        ((TabLayout) shows.getView().findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Tab 2 mixes media types: its second item opens the film detail (id 109), so each item's
        // media type chooses the screen.
        AppDriver.waitUntil(() -> AppDriver.texts(visiblePage(shows).getView()).contains("El gran hotel"));
        grid = visiblePage(shows).getView().findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("El gran hotel", "La fe del pescador"), AppDriver.texts(grid));
        grid.getChildAt(1).performClick();
        assertDetail(DetailMovieActivity.class, "109", null);
    }

    @Test
    public void seriesCatalogueTabsPerCategoryAndOpensShow() {
        Activity drawer = pick(R.id.nav_series);
        Fragment section = section(drawer);
        // The series catalogue has three category tabs, and the first tab's grid lists the same
        // three shows as the series lists.
        RecyclerView grid = shown(section, R.id.messages_list);
        TabLayout tabs = section.getView().findViewById(R.id.series_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(Arrays.asList("Series", "Animadas", "Clásicas"), AppDriver.texts(tabs));
        assertEquals(Arrays.asList("Ciudad de cristal", "Los vigilantes del puerto", "Estrella del norte"), AppDriver.texts(grid));
        // Filtering on "PUERTO" also ignores case and leaves one show; clearing it restores the
        // list before the tab changes.
        filter(drawer, "PUERTO");
        assertEquals(Arrays.asList("Los vigilantes del puerto"), AppDriver.texts(grid));
        filter(drawer, "");
        tabs.getTabAt(1).select();
        AppDriver.settle(500);
        // The grid is looked up again because each tab is its own page with its own grid.
        grid = visiblePage(section).getView().findViewById(R.id.messages_list);
        assertEquals(Arrays.asList("Aventuras de Lila", "Robots del mañana"), AppDriver.texts(grid));
        grid.getChildAt(0).performClick();
        assertDetail(DetailShowActivity.class, "203", "Aventuras de Lila");

        // Serving an empty items list makes the series catalogue show only the no-content message;
        // the file is removed in finally so other tests get the normal list.
        LocalServers.putFile("files/filess/items.json", "{\"items\":[]}");
        try {
            Fragment empty = section(pick(R.id.nav_series));
            AppDriver.waitUntil(() -> AppDriver.texts(empty.getView()).contains("No hay contenido disponible."));
            assertEquals(Arrays.asList("No hay contenido disponible."), AppDriver.texts(empty.getView()));
        } finally {
            LocalServers.removeFile("files/filess/items.json");
        }
    }

    @Test
    public void favouritesAddedInDetailsListedRemovedAndCleared() {
        Activity drawer = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class));
        // Each click starts a detail screen, and nextStarted consumes that intent, so the film and
        // then the show are opened and marked in order.
        shown(section(drawer), R.id.messages_list).getChildAt(0).performClick();
        heart(AppDriver.open(AppDriver.nextStarted()));
        shown(section(pick(drawer, R.id.nav_series)), R.id.messages_list).getChildAt(0).performClick();
        heart(AppDriver.open(AppDriver.nextStarted()));

        Fragment favourites = section(pick(drawer, R.id.nav_favorites));
        RecyclerView grid = favourites.getView().findViewById(R.id.messages_list);
        // Favourites are listed in the order they were added, film before show.
        assertEquals(Arrays.asList("El último guardián", "Ciudad de cristal"), AppDriver.texts(grid));
        // The row's remove button drops only that item and shows the removal toast.
        grid.getChildAt(0).findViewById(R.id.item_remove).performClick();
        AppDriver.settle(300);
        assertEquals("Se quito de favoritos.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Ciudad de cristal"), AppDriver.texts(grid));

        // A freshly opened drawer lists the same single favourite, so the removal has been stored,
        // not just hidden.
        drawer = pick(R.id.nav_favorites);
        favourites = section(drawer);
        grid = favourites.getView().findViewById(R.id.messages_list);
        assertEquals(Arrays.asList("Ciudad de cristal"), AppDriver.texts(grid));
        grid.getChildAt(0).performClick();
        assertDetail(DetailShowActivity.class, "201", "Ciudad de cristal");
        // The toolbar's clean action empties the favourites; both the current section and a
        // freshly opened one show the empty message.
        drawer.findViewById(R.id.action_clean).performClick();
        AppDriver.settle(300);
        assertEquals(Arrays.asList("No tienes favoritos guardados."), AppDriver.texts(favourites.getView()));
        assertEquals(Arrays.asList("No tienes favoritos guardados."), AppDriver.texts(section(pick(R.id.nav_favorites)).getView()));
    }

    /**
     * Sends 15 touch events at x = 300: DOWN at y = 20, MOVE every 50 px, and UP at y = 720, with
     * event times t to t + 700 ms.
     */
    private static void pull(ViewGroup layout) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        for (int y = 0, action = MotionEvent.ACTION_DOWN; y <= 700; y += 50, action = y < 700 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, action, 300, 20 + y, 0));
        }
        // the shadowed views never draw, so the spinner's animation end (which starts the refresh) is delivered here
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        // Assumes the layout holds the RecyclerView and the spinner view: whichever of its first
        // two children is not the RecyclerView gets the animation-end call.
        end.setAccessible(true);
        end.invoke(layout.getChildAt(layout.getChildAt(0) instanceof RecyclerView ? 1 : 0));
    }


    private static Activity pick(int item) {
        // Opens a new drawer on every call, so each test sees a newly created section.
        return pick(AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class)), item);
    }

    // lets the 500 ms posts of the shown section run before it is replaced
    private static Activity pick(Activity drawer, int item) {
        AppDriver.settle(700);
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The menu action above swaps the section in content_frame; settling lets the new
        // section's views attach before callers read them.
        AppDriver.settle(300);
        return drawer;
    }

    /** Types the text into the toolbar's search box. */
    private static void filter(Activity drawer, String text) {
        ((SearchView) ((Toolbar) drawer.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search).getActionView()).setQuery(text, false);
        // Lets the query reach the list and the grid re-bind before its texts are read.
        AppDriver.settle(200);
    }

    private static RecyclerView shown(Fragment section, int grid) {
        // The page stays null until the section's pager has created and shown its first page;
        // waitUntil gives up after 20 s.
        AppDriver.waitUntil(() -> {
            Fragment page = visiblePage(section);
            return page != null && ((RecyclerView) page.getView().findViewById(grid)).getChildCount() > 0;
        });
        return visiblePage(section).getView().findViewById(grid);
    }

    private static Fragment section(Activity drawer) {
        return ((DrawerActivity) drawer).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static Fragment visiblePage(Fragment section) {
        // Returns the first child page with a visible hint and a created view, or null when none
        // exists yet.
        for (Fragment page : section.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    private static void heart(Activity detail) {
        // The favourite action exists only after the detail's toolbar menu is built, so the wait
        // is needed before clicking it.
        AppDriver.waitUntil(() -> detail.findViewById(R.id.action_favorite) != null);
        detail.findViewById(R.id.action_favorite).performClick();
        AppDriver.settle(200);
        // Finishing the detail returns control to the drawer activity that started it.
        detail.finish();
    }

    private static void assertDetail(Class<?> screen, String id, String name) {
        Intent started = AppDriver.nextStarted();
        // Film details are started without a name extra, so callers pass null for them.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("id"));
        assertEquals(name, started.getStringExtra("name"));
    }
}
