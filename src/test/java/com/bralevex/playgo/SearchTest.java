/*
 * Drives SearchActivity against the local servers. An editor search action runs the query and the
 * results fill a RecyclerView in pages: scrolling to the end loads the next page, a failed page
 * keeps what is shown, and a later scroll retries. Results open movie or show details, and an
 * empty result shows lyt_no_result. Past queries come back as suggestions, newest first, when the
 * window shrinks; the clear button empties the field.
 */
package com.bralevex.playgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bralevex.playgo.activity.DetailMovieActivity;
import com.bralevex.playgo.activity.DetailShowActivity;
import com.bralevex.playgo.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import replacement.LocalServers;

/** Search (job 12). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    private static Activity open() {
        LocalServers.start();
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    private static void search(Activity a, String text) {
        EditText field = a.findViewById(R.id.et_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search is done when the progress bar is no longer shown.
        AppDriver.waitUntil(() -> !a.findViewById(R.id.progress_bar).isShown());
    }


    private static List<String> results(Activity a) {
        return AppDriver.texts(a.findViewById(R.id.recycler_view));
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static void scrollToEnd(Activity a) {
        ((RecyclerView) a.findViewById(R.id.recycler_view)).scrollBy(0, 100000);
        AppDriver.settle(200);
    }

    private static Intent clickResult(Activity a, int position) {
        RecyclerView grid = a.findViewById(R.id.recycler_view);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppDriver.nextStarted();
    }

    @Test
    public void searchListsResultsPagesAndOpensDetail() {
        Activity a = open();
        search(a, "guardián");
        assertEquals(List.of("El último guardián"), results(a));
        Intent detail = clickResult(a, 0);
        assertEquals(DetailMovieActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));

        search(a, "estrella");
        // The first page of "estrella" holds 20 items.
        assertEquals(20, count(a));
        // page 2 fails: the results stay, and a later scroll asks again
        AppDriver.withoutTmdb(() -> {
            scrollToEnd(a);
            AppDriver.waitUntil(() -> ShadowToast.showedToast("Hubo un error al obtener contenido."));
        });
        assertEquals(20, count(a));
        assertEquals(View.GONE, a.findViewById(R.id.lyt_no_result).getVisibility());
        ((RecyclerView) a.findViewById(R.id.recycler_view)).scrollBy(0, -500);
        scrollToEnd(a);
        assertEquals("Cargando más resultados...", ShadowToast.getTextOfLatestToast());
        // The retried page brings the total to 26; the settle and exact check show nothing more is
        // added.
        AppDriver.waitUntil(() -> count(a) >= 26);
        AppDriver.settle(500);
        assertEquals(26, count(a));
        scrollToEnd(a);
        assertTrue(results(a).toString(), results(a).contains("Estrella del norte"));
        // At the end with no further pages, a toast says so, and the count stays at 26.
        assertEquals("No hay más resultados de su busqueda.", ShadowToast.getTextOfLatestToast());
        assertEquals(26, count(a));
        // Position 25 is the last item, a show, so it opens DetailShowActivity with both id and
        // name extras.
        Intent show = clickResult(a, 25);
        assertEquals(DetailShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("206", show.getStringExtra("id"));
        assertEquals("Estrella del norte", show.getStringExtra("name"));
    }

    @Test
    public void noResultBlankQueryHistoryAndClear() {
        Activity a = open();
        search(a, "zzz");
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyt_no_result).getVisibility());
        assertEquals(0, count(a));
        search(a, "guardián");
        assertEquals(View.GONE, a.findViewById(R.id.lyt_no_result).getVisibility());

        // A second screen shares the query history of the first, as the suggestions below show.
        Activity b = open();
        EditText field = b.findViewById(R.id.et_search);
        field.setText("   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle(500);
        // A blank query starts no search, so the list never gets an adapter.
        assertNull(((RecyclerView) b.findViewById(R.id.recycler_view)).getAdapter());
        // the keyboard opens: the visible window height drops and the suggestions show, newest first
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        // Halving the display height stands in for the keyboard; the layout request makes the
        // screen measure the smaller window.
        display.setHeight(height / 2);
        b.getWindow().getDecorView().requestLayout();
        AppDriver.settle(600);
        assertEquals(View.VISIBLE, b.findViewById(R.id.lyt_suggestion).getVisibility());
        RecyclerView suggestions = b.findViewById(R.id.recyclerSuggestion);
        assertEquals(List.of("guardián", "zzz"), AppDriver.texts(suggestions));
        // Child 1 is "zzz", the older query; clicking it fills the field and reruns that search.
        suggestions.getChildAt(1).performClick();
        AppDriver.waitUntil(() -> !b.findViewById(R.id.progress_bar).isShown());
        assertEquals("zzz", field.getText().toString());
        assertEquals(View.VISIBLE, b.findViewById(R.id.lyt_no_result).getVisibility());
        // The height is restored before the clear button is checked.
        display.setHeight(height);

        View clear = b.findViewById(R.id.bt_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        // The clear button shows only while the field has text, and pressing it empties the field
        // and hides the button.
        clear.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }
}
