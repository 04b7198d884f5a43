/*
 * Robolectric tests that open the film detail for film 101 again and again, reading the consent
 * form from ShadowDialog's list of shown AlertDialogs and the ad request extras from the last log
 * under the Ads tag. A choice made in one opening decides whether the next opening shows the form
 * again and whether npa is in the extras. Each opening is followed by a 500 ms settle so the
 * consent check and ad request finish.
 */
package com.bralevex.playgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.bralevex.playgo.activity.DetailMovieActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import replacement.LocalServers;

/** Job 15: the film detail asks the consent status, shows the form while UNKNOWN, and asks non-personalised ads with npa=1. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Before
    public void start() {
        LocalServers.start();
    }

    @Test
    public void unknownConsentShowsFormAndNonPersonalisedAdsCarryNpa() {
        openDetail();
        assertFalse(lastAdExtras().contains("npa"));
        // lastForm asserts exactly this many forms have been shown so far and that the newest is
        // still showing.
        AlertDialog form = lastForm(1);
        assertEquals(2, form.getListView().getCount());
        // Row 1 of the two-row list is the non-personalised choice, seen in the next opening's ad
        // extras.
        form.getListView().performItemClick(null, 1, 1);
        AppDriver.settle(200);
        assertFalse(form.isShowing());
        openDetail();
        // Still one form: once a choice is stored the next opening does not show the form again.
        assertEquals(1, forms().size());
        assertTrue(lastAdExtras().contains("AdMobAdapter=Bundle[{npa=1}]"));
    }

    @Test
    public void onlyUnknownShowsFormAndOnlyNonPersonalisedSetsNpa() {
        openDetail();
        // Dismissing without choosing leaves the status unknown, so the next opening shows a
        // second form.
        lastForm(1).dismiss();
        AppDriver.settle(200);
        openDetail();
        assertFalse(lastAdExtras().contains("npa"));
        // Row 0 stores the other choice: no further form appears and no npa is added.
        lastForm(2).getListView().performItemClick(null, 0, 0);
        AppDriver.settle(200);
        openDetail();
        assertEquals(2, forms().size());
        assertFalse(lastAdExtras().contains("npa"));
    }

    private static void openDetail() {
        AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), DetailMovieActivity.class).putExtra("id", "101"));
        AppDriver.settle(500);
    }

    private static List<Dialog> forms() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).collect(Collectors.toList());
    }

    private static AlertDialog lastForm(int count) {
        List<Dialog> forms = forms();
        assertEquals(count, forms.size());
        AlertDialog form = (AlertDialog) forms.get(count - 1);
        assertTrue(form.isShowing());
        return form;
    }

    private static String lastAdExtras() {
        List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
        // Fails with an index error if nothing was logged under Ads.
        return ads.get(ads.size() - 1).msg;
    }
}
