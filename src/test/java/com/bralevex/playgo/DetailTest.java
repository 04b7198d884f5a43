/*
 * Robolectric tests of the film and show detail screens, each started through the screen's static
 * starter from a bare host Activity and then opened from the intent it started. film and show wait
 * until the title text is filled, and film settles a further 1.5 s. Checks read visible texts, tab
 * labels, started intents, dialogs, toasts, FavoritesStore and the Firebase database, with choose
 * driving the play dialog and errorDialog picking the error alert by its message.
 */
package com.bralevex.playgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.bralevex.playgo.activity.DetailMovieActivity;
import com.bralevex.playgo.activity.DetailShowActivity;
import com.bralevex.playgo.activity.PagerActivity;
import com.bralevex.playgo.loader.LoaderActivity;
import com.bralevex.playgo.model.FavoriteItem;
import com.bralevex.playgo.model.MovieStatistics;
import com.bralevex.playgo.utils.FavoritesStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import replacement.LocalServers;

/** Film detail (job 10), show detail with seasons (job 11), play counter (job 14). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailTest {
    private Activity host;

    @Before
    public void start() {
        LocalServers.start();
        // The plain Activity only serves as the context for the starter calls, whose intents are
        // then taken back through nextStarted.
        host = Robolectric.setupActivity(Activity.class);
    }

    private Activity film(String id) {
        DetailMovieActivity.launch(host, id);
        Activity a = AppDriver.open(AppDriver.nextStarted());
        AppDriver.waitUntil(() -> ((TextView) a.findViewById(R.id.itemTitle)).length() > 0);
        AppDriver.settle(1500);
        return a;
    }

    private Activity show(String id) {
        DetailShowActivity.start(host, id, null);
        Activity a = AppDriver.open(AppDriver.nextStarted());
        AppDriver.waitUntil(() -> ((TextView) a.findViewById(R.id.itemTitle)).length() > 0);
        return a;
    }


    private static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /**
     * The hint is a TapTargetView added directly to the decor view; null means it is not shown.
     */
    private static View hint(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> tabs(Activity a) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(tabs.getTabAt(i).getText().toString());
        }
        return out;
    }

    /**
     * Opens the play dialog, checks the given row, confirms, and returns the intent that
     * confirmation started, or null if none.
     */
    private static Intent choose(Activity a, int row) {
        a.findViewById(R.id.fab_play).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(row);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.settle(100);
        return AppDriver.nextStarted();
    }

    private static void heart(Activity a) {
        a.findViewById(R.id.action_favorite).performClick();
        AppDriver.settle(100);
    }

    @Test
    public void filmDetail() {
        Activity a = film("101");
        List<String> shown = texts(a);
        // The list of shown texts is the failure message, so a failed check shows what the screen
        // held.
        assertTrue(shown.toString(), shown.contains("El último guardián") && shown.contains("(2018)"));
        assertEquals(List.of("SINOPSIS", "COMENTARIOS"), tabs(a));
        assertTrue(shown.contains("Un guardia retirado vuelve a la frontera para proteger a su pueblo."));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the pager is the comments tab, which loads the film's comment page into its
        // WebView.
        AppDriver.settle(200);
        assertEquals("https://www.themoviedb.org/movie/101/comments",
                shadowOf((WebView) a.findViewById(R.id.comments_web)).getLastLoadedUrl());

        // The hint is waited for together with the play button being shown; clicking the hint
        // removes it from the decor view.
        AppDriver.waitUntil(() -> hint(a) != null && a.findViewById(R.id.fab_play).isShown());
        View hint = hint(a);
        assertTrue(texts(a).contains("Pulsa para ver el trailer disponible de esta película"));
        hint.performClick();
        assertNull(hint(a));
        a.findViewById(R.id.image_play).performClick();
        // The trailer image starts an ACTION_VIEW intent whose data ends with the film's trailer
        // key.
        Intent trailer = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, trailer.getAction());
        assertTrue(trailer.getDataString(), trailer.getDataString().matches(".*youtube.*gUaRd1an101"));

        // Row 1 starts LoaderActivity with the source URL, title and id; row 3 starts a browser
        // view intent instead.
        Intent loader = choose(a, 1);
        assertEquals(LoaderActivity.class.getName(), loader.getComponent().getClassName());
        assertEquals("https://www.fembed.com/v/fb101", loader.getStringExtra("url"));
        assertEquals("El último guardián", loader.getStringExtra("title"));
        assertEquals("101", loader.getStringExtra("id"));
        Intent browser = choose(a, 3);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/ver/101", browser.getDataString());

        // The heart toggles: the first click stores the film and shows the added toast, the second
        // removes it and shows the removal toast.
        heart(a);
        List<FavoriteItem> favs = new FavoritesStore(a).loadFavorites();
        assertEquals("101", favs.get(0).getId());
        assertEquals("Se añadió a sus favoritos.", ShadowToast.getTextOfLatestToast());
        heart(a);
        assertTrue(new FavoritesStore(a).loadFavorites().isEmpty());
        assertEquals("Se quito de favoritos.", ShadowToast.getTextOfLatestToast());

        // A later film detail in the same run still shows its trailer image but no hint.
        Activity again = film("102");
        assertTrue(again.findViewById(R.id.image_play).getVisibility() == View.VISIBLE);
        assertNull(hint(again));
    }

    @Test
    public void filmWithoutSourcesOrTrailerAndStaffTab() {
        Activity a = film("103");
        assertTrue(texts(a).contains("Camino al norte"));
        // Film 103 has no release date, no play sources and no trailer, so both play controls are
        // hidden and no hint appears.
        assertEquals("", ((TextView) a.findViewById(R.id.itemRelease)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.fab_play).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.image_play).getVisibility());
        assertNull(hint(a));
        // Even a direct click on the hidden play button opens no choice dialog.
        a.findViewById(R.id.fab_play).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Which account is signed in decides whether a third ESTADISTICAS tab is added; signing
        // out in between makes the second account the current one.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("viewer@mail.example", "secreto1");
        assertEquals(List.of("SINOPSIS", "COMENTARIOS"), tabs(film("105")));
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("tester@studio.example", "secreto1");
        assertEquals(List.of("SINOPSIS", "COMENTARIOS", "ESTADISTICAS"), tabs(film("105")));
    }

    @Test
    public void playCounter() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("owner@studio.example", "secreto1");
        DatabaseReference stats = FirebaseDatabase.getInstance().getReference().child("statistics");
        MovieStatistics played = new MovieStatistics("104");
        played.playCount = 7;
        // Seeds a statistics record with 7 plays for film 104 before its detail opens.
        stats.child("104").setValue(played);
        Activity a = film("104");
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Page 2 is the statistics tab, which shows the stored play count.
        AppDriver.settle(300);
        assertEquals("7 plays", ((TextView) a.findViewById(R.id.count_text)).getText().toString());

        Activity fresh = film("102");
        ((ViewPager) fresh.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Film 102 has no stored record, so the tab shows 0 plays.
        AppDriver.settle(300);
        assertEquals("0 plays", ((TextView) fresh.findViewById(R.id.count_text)).getText().toString());
        final MovieStatistics[] record = new MovieStatistics[1];
        // The listener copies the stored record; the settle lets it arrive, and the record found
        // has id 102.
        stats.child("102").addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) {
                record[0] = s.getValue(MovieStatistics.class);
            }

            public void onCancelled(DatabaseError e) {
            }
        });
        AppDriver.settle(100);
        assertEquals("102", record[0].id);
    }

    @Test
    public void detailRequestsThatFailShowTheError() {
        // Show id 999 gets no detail from the servers, so the screen must show the error alert.
        DetailShowActivity.start(host, "999", null);
        AppDriver.open(AppDriver.nextStarted());
        assertErrorShown();
        // withoutTmdb points TMDB requests at a closed local port, so the film request fails as it
        // would offline.
        AppDriver.withoutTmdb(() -> {
            DetailMovieActivity.launch(host, "101");
            AppDriver.open(AppDriver.nextStarted());
            assertErrorShown();
        });
    }

    private static void assertErrorShown() {
        // Also requires that no progress dialog is left showing; dismissing the alert means a
        // later wait finds only a new one.
        AppDriver.waitUntil(() -> errorDialog() != null);
        AlertDialog error = errorDialog();
        assertNotNull(error);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ProgressDialog && d.isShowing());
        }
        error.dismiss();
    }

    private static AlertDialog errorDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The alert is identified by its exact message, since other alerts may have been shown
            // in the same test.
            if (d instanceof AlertDialog && d.isShowing() && "Hubo un error al obtener contenido. Vuelva a intentarlo más tarde."
                    .equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void showDetailWithSeasons() {
        Activity a = show("201");
        List<String> shown = texts(a);
        assertTrue(shown.toString(), shown.contains("Ciudad de cristal") && shown.contains("(2019)"));
        assertEquals(List.of("SINOPSIS", "COMENTARIOS"), tabs(a));
        // For a show the play button starts PagerActivity instead of opening the source dialog.
        a.findViewById(R.id.fab_play).performClick();
        Intent pager = AppDriver.nextStarted();
        assertEquals(PagerActivity.class.getName(), pager.getComponent().getClassName());
        Activity seasons = AppDriver.open(pager);
        // The seasons list is ready once its progress view is no longer shown.
        AppDriver.waitUntil(() -> !seasons.findViewById(R.id.seasons_progress).isShown());
        shown = texts(seasons);
        assertTrue(shown.toString(), shown.containsAll(List.of("Temporada 1", "Temporada 2", "Episodio 3")));
        // Child 1 of the first season's episodes is episode 2, which starts LoaderActivity with
        // that episode's URL, the show title and the poster.
        ViewGroup episodes = (ViewGroup) ((ViewGroup) seasons.findViewById(R.id.seasons_layout)).getChildAt(0)
                .findViewById(R.id.episodes_layout);
        episodes.getChildAt(1).performClick();
        Intent loader = AppDriver.nextStarted();
        assertEquals(LoaderActivity.class.getName(), loader.getComponent().getClassName());
        assertEquals("https://www.fembed.com/v/fb201s1e2", loader.getStringExtra("url"));
        assertEquals("Ciudad de cristal", loader.getStringExtra("title"));
        assertEquals("https://image.tmdb.org/t/p/w500//t201.jpg", loader.getStringExtra("poster"));
    }

    @Test
    public void showWithoutDateOverviewOrSeasons() {
        // Show 205 keeps an empty release text, while show 204 hides it, shows the fallback
        // synopsis and, in the pager, the no-seasons message.
        assertEquals("", ((TextView) show("205").findViewById(R.id.itemRelease)).getText().toString());
        Activity a = show("204");
        assertEquals(View.GONE, a.findViewById(R.id.itemRelease).getVisibility());
        assertTrue(texts(a).contains("No tenemos una sinopsis en Español. Estará disponible pronto."));
        a.findViewById(R.id.fab_play).performClick();
        Activity seasons = AppDriver.open(AppDriver.nextStarted());
        AppDriver.waitUntil(() -> !seasons.findViewById(R.id.seasons_progress).isShown());
        assertTrue(texts(seasons).toString(), texts(seasons).contains("Las temporadas aun no estan disponibles. \n¡Vuelve pronto!"));
        assertFalse(seasons.findViewById(R.id.seasons_progress).isShown());
    }
}
