/*
 * Robolectric tests for the link loader. A movie detail or a direct intent opens LoaderActivity
 * with title, poster, url and id extras. For the page under the local extractor path the loader
 * reads the video tag itself; for any other host it starts LoaderSourceActivity for a result. It
 * then shows four action buttons, or an error text with a report button. Each test writes the
 * server files it needs and tearDown deletes them, while the helpers open screens, wait for
 * resolution, answer the latest dialog and read the Firebase play counter.
 */
package com.bralevex.playgo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.bralevex.playgo.activity.DetailMovieActivity;
import com.bralevex.playgo.loader.LoaderActivity;
import com.bralevex.playgo.loader.LoaderSourceActivity;
import com.bralevex.playgo.model.MovieStatistics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import replacement.LocalServers;

/** Job 13 (link loader) and the play counter it feeds. */
@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
    /**
     * Two <source> children whose labels become the quality choices in document order; their
     * root-relative src values end up as files + "v/...".
     */
    private static final String TWO = "<video><source src='/v/a480.mp4' label='480p'><source src='/v/a720.mp4' label='720p'></video>";
    /**
     * Single link on the video tag itself: no quality dialog follows, so callers check the buttons
     * right after resolving.
     */
    private static final String ONE = "<video src='/v/one.mp4'></video>";
    /**
     * Base URL of the local file server, read only after LocalServers.start(); served paths are
     * appended to it without a leading slash, e.g. files + "sources/101.json".
     */
    private String files;

    @Before
    public void setUp() {
        LocalServers.start();
        files = System.getProperty("playgo.files.url");
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("viewer@mail.example", "secreto1");
    }

    @After
    public void tearDown() {
        // Removes every file any test may write, so a page or source list from one test never
        // reaches the next.
        LocalServers.removeFile("sources/101.json");
        LocalServers.removeFile("ok.ru/a.html");
        LocalServers.removeFile("vidhost/e.html");
    }

    @Test
    public void extractorHostAsksQualityThenShowsPlayButtons() {
        LoaderActivity loader = fromDetail(TWO);
        // The first dialog after resolving lists the qualities by label; row 1 is 720p, so the
        // play-elsewhere link must be files + "v/a720.mp4".
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.getListView();
        assertArrayEquals(new Object[]{"480p", "720p"}, new Object[]{list.getAdapter().getItem(0), list.getAdapter().getItem(1)});
        choose(1, DialogInterface.BUTTON_POSITIVE);
        assertButtons(loader, View.VISIBLE, View.GONE);
        assertEquals(files + "v/a720.mp4", playElsewhere(loader).getData().toString());
    }

    @Test
    public void otherHostIsResolvedByThePageScript() throws Exception {
        String page = "https://vidhost.example.org/e/vh101";
        // This host is not the local extractor path, so the loader hands the page to
        // LoaderSourceActivity, with the url in "extra_url", and waits for its result.
        LoaderActivity loader = (LoaderActivity) AppDriver.open(loaderIntent(page));
        ShadowActivity.IntentForResult asked = shadowOf(loader).getNextStartedActivityForResult();
        assertEquals(LoaderSourceActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(page, asked.intent.getStringExtra("extra_url"));

        // a video whose link is in a <source> child: the default script asks the page for its HTML
        LoaderSourceActivity source = Robolectric.buildActivity(LoaderSourceActivity.class, asked.intent).setup().get();
        AppDriver.settle(300);
        WebView web = (WebView) source.findViewById(R.id.source_web_view);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Finishing the page load makes the activity inject its default script, which first reads
        // the video element's src.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("android.setVideoHtml5(document.getElementsByTagName('video')[0].src)"));
        LoaderSourceActivity.SourceCallbackHolder android = (LoaderSourceActivity.SourceCallbackHolder) shadowOf(web).getJavascriptInterface("android");
        android.setVideoHtml5("");
        AppDriver.settle(100);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("android.setHtml('source://'"));
        // The relative src /media/vh+101.mp4 must resolve against the page's host, and its plus
        // sign must survive the encoding, as the link_v check below shows.
        android.setHtml(encodeUri("<html><body><video controls><source src='/media/vh+101.mp4' type='video/mp4'></video></body></html>"));
        AppDriver.settle(100);
        assertTrue(source.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(source).getResultCode());
        assertEquals("https://vidhost.example.org/media/vh+101.mp4", shadowOf(source).getResultIntent().getStringExtra("link_v"));
        // The source's result is passed back by hand through receiveResult; RESULT_OK with a
        // link_v extra makes the loader show the action buttons.
        shadowOf(loader).receiveResult(asked.intent, shadowOf(source).getResultCode(), shadowOf(source).getResultIntent());
        assertButtons(loader, View.VISIBLE, View.GONE);

        // a page without a video: error text and the report button, which mails the link
        source = Robolectric.buildActivity(LoaderSourceActivity.class, asked.intent).setup().get();
        web = (WebView) source.findViewById(R.id.source_web_view);
        ((LoaderSourceActivity.SourceCallbackHolder) shadowOf(web).getJavascriptInterface("android")).setVideoHtml5("error");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(source).getResultCode());
        shadowOf(loader).receiveResult(asked.intent, shadowOf(source).getResultCode(), shadowOf(source).getResultIntent());
        // A canceled result flips every visibility: the action buttons go, and the status text and
        // report button appear.
        assertButtons(loader, View.GONE, View.VISIBLE);
        assertTrue(((TextView) loader.findViewById(R.id.status_text)).getText().toString().startsWith("Hubo un error al obtener el vídeo"));
        loader.findViewById(R.id.btn_groovy_report).performClick();
        // The send intent arrives inside another intent's EXTRA_INTENT, as a chooser wraps it; its
        // text quotes the page link in parentheses.
        Intent mail = AppDriver.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("(" + page + ")"));
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void pageWithABrokenVideoListEndsInTheError() {
        // The served "videos" list is not valid JSON, because the "m":1 pair sits inside the
        // array.
        LocalServers.putFile("vidhost/e.html", "<script>var p={\"videos\":[{\"name\":\"hd\",\"url\":\"/v/a.mp4\"},\"m\":1};</script>");
        LoaderActivity loader = (LoaderActivity) AppDriver.open(loaderIntent(files + "vidhost/e.html"));
        ShadowActivity.IntentForResult asked = shadowOf(loader).getNextStartedActivityForResult();
        LoaderSourceActivity source = Robolectric.buildActivity(LoaderSourceActivity.class, asked.intent).setup().get();
        WebView web = (WebView) source.findViewById(R.id.source_web_view);
        // the page has no video link: its text is asked for a "videos" list
        ((LoaderSourceActivity.SourceCallbackHolder) shadowOf(web).getJavascriptInterface("android")).setHtml(encodeUri("<html><body>Espere</body></html>"));
        // With no link in the HTML and an unreadable list, the activity must give up by itself, so
        // the test waits for it to finish and expects RESULT_CANCELED.
        AppDriver.waitUntil(source::isFinishing);
        assertTrue(source.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(source).getResultCode());
    }

    @Test
    public void playInAnotherAppCountsThePlay() {
        LoaderActivity loader = fromDetail(ONE);
        assertButtons(loader, View.VISIBLE, View.GONE);
        // plays gives -1 when the statistics node is absent, so 0 here is a real count, and one
        // play elsewhere must raise it to exactly 1.
        assertEquals(0, plays("101"));
        Intent view = playElsewhere(loader);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(files + "v/one.mp4", view.getData().toString());
        assertTrue(view.getType().startsWith("video/"));
        assertEquals(1, plays("101"));
    }

    @Test
    public void downloadAsksStorageThenEnqueuesTheLink() {
        LoaderActivity loader = openResolved(ONE);
        loader.findViewById(R.id.btn_groovy_dl).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(loader).getLastRequestedPermission();
        // 112 is the request code the loader uses for storage; the grant is replayed through
        // onRequestPermissionsResult with 0, the value of PERMISSION_GRANTED.
        assertEquals(112, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        loader.onRequestPermissionsResult(112, asked.requestedPermissions, new int[]{0});
        // Row 0 of the dialog after the grant enqueues the link in DownloadManager, titled with
        // the title extra and announced by a toast.
        choose(0, DialogInterface.BUTTON_POSITIVE);
        DownloadManager dm = (DownloadManager) loader.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(Uri.parse(files + "v/one.mp4"), shadowOf(shadowOf(dm).getRequest(0)).getUri());
        assertEquals("El último guardián", shadowOf(shadowOf(dm).getRequest(0)).getTitle().toString());
        assertEquals("Descargando El último guardián...", ShadowToast.getTextOfLatestToast());

        // Without a title extra the download still goes ahead. The grant above belongs to the
        // application, so no permission request comes this time. The newest request is read at
        // count - 1 in case earlier ones sit on the same manager.
        Intent untitled = loaderIntent(files + "ok.ru/a.html");
        untitled.removeExtra("title");
        LoaderActivity other = resolved((LoaderActivity) AppDriver.open(untitled));
        other.findViewById(R.id.btn_groovy_dl).performClick();
        choose(0, DialogInterface.BUTTON_POSITIVE);
        dm = (DownloadManager) other.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(Uri.parse(files + "v/one.mp4"), shadowOf(shadowOf(dm).getRequest(shadowOf(dm).getRequestCount() - 1)).getUri());
    }

    @Test
    public void missingAppsOpenTheirStorePages() {
        LoaderActivity loader = openResolved(ONE);
        // With checkActivities(true) only intents that some activity resolves can start; just the
        // web store URLs get a resolver, so the store opens in the browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        for (String app : new String[]{"com.butaca.plugincc", "com.mxtech.videoplayer.ad"}) {
            shadowOf(loader.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app)), browser);
        }
        // no market app here: the store's web page opens
        loader.findViewById(R.id.btn_groovy_cc).performClick();
        AppDriver.settle(300);
        // -1 presses the positive button without checking any row.
        choose(-1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.butaca.plugincc", AppDriver.nextStarted().getDataString());
        loader.findViewById(R.id.btn_groovy_play).performClick();
        AppDriver.settle(300);
        // Row 0 of the play dialog needs a player that is not installed, so its store page opens.
        choose(0, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad", AppDriver.nextStarted().getDataString());
    }

    /** Film 101's detail with one source on an extractor host serving html; play, first source, open. */
    private LoaderActivity fromDetail(String html) {
        // The source list gives film 101 a single source pointing at the extractor page, so the
        // detail's source dialog has exactly one row.
        LocalServers.putFile("ok.ru/a.html", html);
        LocalServers.putFile("sources/101.json", "{\"sources\":[{\"idioma\":\"Latino\",\"url\":\"" + files + "ok.ru/a.html\"}]}");
        Activity detail = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), DetailMovieActivity.class).putExtra("id", "101"));
        // The detail is ready only when the play button shows and the title has loaded.
        AppDriver.waitUntil(() -> detail.findViewById(R.id.fab_play).getVisibility() == View.VISIBLE && ((TextView) detail.findViewById(R.id.itemTitle)).length() > 0);
        detail.findViewById(R.id.fab_play).performClick();
        // Row 0 is the only source; the detail then starts LoaderActivity with the extras checked
        // below.
        choose(0, DialogInterface.BUTTON_POSITIVE);
        Intent started = AppDriver.nextStarted();
        assertEquals(LoaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("El último guardián", started.getStringExtra("title"));
        assertEquals("101", started.getStringExtra("id"));
        assertNotNull(started.getStringExtra("poster"));
        return resolved((LoaderActivity) AppDriver.open(started));
    }

    private LoaderActivity openResolved(String html) {
        LocalServers.putFile("ok.ru/a.html", html);
        LoaderActivity loader = resolved((LoaderActivity) AppDriver.open(loaderIntent(files + "ok.ru/a.html")));
        assertButtons(loader, View.VISIBLE, View.GONE);
        return loader;
    }

    /** Waits until the extractor has answered: the status text gives way to a dialog, the buttons or the error. */
    private static LoaderActivity resolved(LoaderActivity loader) {
        // Either condition ends the wait, so the caller decides by assertButtons whether the link
        // resolved.
        AppDriver.waitUntil(() -> loader.findViewById(R.id.status_text).getVisibility() == View.GONE || loader.findViewById(R.id.btn_groovy_report).getVisibility() == View.VISIBLE);
        return loader;
    }


    /** The page's script hands its HTML over as encodeURI does: a plus sign stays as it is. */
    private static String encodeUri(String html) {
        // URLEncoder turns a space into "+" and a plus into "%2B", so spaces are fixed first and
        // pluses restored after. For "vh+101 a": "vh%2B101+a", then "vh%2B101%20a", then
        // "vh+101%20a"; in the reverse order the restored plus would also become %20.
        return "source://" + URLEncoder.encode(html, StandardCharsets.UTF_8).replace("+", "%20").replace("%2B", "+");
    }

    private static Intent loaderIntent(String url) {
        // Carries the same four extras the detail screen passes, so direct opens behave like opens
        // from a film.
        return new Intent(RuntimeEnvironment.getApplication(), LoaderActivity.class).putExtra("title", "El último guardián")
                .putExtra("poster", "https://image.tmdb.org/t/p/w500/guardian.jpg").putExtra("url", url).putExtra("id", "101");
    }

    private static Intent playElsewhere(LoaderActivity loader) {
        loader.findViewById(R.id.btn_groovy_play).performClick();
        AppDriver.settle(300);
        // Row 1 of the play dialog opens the link in another app; this is the path that counts a
        // play.
        choose(1, DialogInterface.BUTTON_POSITIVE);
        return AppDriver.nextStarted();
    }

    /** Checks a row (none when negative) of the latest dialog, then presses its button. */
    private static void choose(int row, int button) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.getListView();
        if (row >= 0) {
            // getView builds the row's view, and the row index serves as both the position and the
            // id of the click.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        d.getButton(button).performClick();
        // Every press is followed by a settle, so callers can read what it started right away.
        AppDriver.settle(300);
    }

    /**
     * play is the expected visibility of the four action buttons, error that of the report button
     * and status text: VISIBLE, GONE after a resolved link, and GONE, VISIBLE after a failure.
     */
    private static void assertButtons(LoaderActivity loader, int play, int error) {
        for (int id : new int[]{R.id.btn_groovy_play, R.id.btn_groovy_dl, R.id.btn_groovy_cc, R.id.btn_groovy_tv}) {
            assertEquals(play, loader.findViewById(id).getVisibility());
        }
        assertEquals(error, loader.findViewById(R.id.btn_groovy_report).getVisibility());
        assertEquals(error, loader.findViewById(R.id.status_text).getVisibility());
    }

    private static int plays(String id) {
        // One-slot array so the listener can write the result; -1 remains if no data arrives
        // before the settle.
        final int[] count = {-1};
        FirebaseDatabase.getInstance().getReference().child("statistics").child(id).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                MovieStatistics stats = snapshot.getValue(MovieStatistics.class);
                // A missing node gives a null value, reported as -1 so it is told apart from zero
                // plays.
                count[0] = stats == null ? -1 : stats.playCount;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener fires asynchronously; the settle lets it deliver before the count is read.
        AppDriver.settle(100);
        return count[0];
    }
}
