/*
 * Resolves a hosting page into a playable video link and returns it to the calling activity as its
 * result. The page loads in a script-enabled WebView whose scripts call back into
 * SourceCallbackHolder, either with a direct link, which finishes the activity at once, or with
 * page HTML. That HTML is scanned for video elements and then packed scripts, collecting links in
 * the static servers list. One link is returned directly, several open a quality dialog, and none
 * leads either to a second text request or to a cancelled result, depending on the path. An
 * interstitial ad is requested in onCreate.
 */
package com.bralevex.playgo.loader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bralevex.playgo.R;
import com.bralevex.playgo.data.AppPreferences;
import com.bralevex.playgo.data.ThisApplication;
import com.bralevex.playgo.model.Server;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Opens the hosting page in a WebView; the host's script hands the page or its video link back
 * through the "android" object, and the link goes back to LoaderActivity under "link_v".
 */
public class LoaderSourceActivity extends AppCompatActivity {

    /**
     * Matches the tail of a packed script: group 1 is the quoted payload, 2 the radix, 3 the word
     * count and 4 the |-separated keyword list; DOTALL lets the payload span lines.
     */
    private static final Pattern PACKED = Pattern.compile("\\}\\s*\\(\\s*'(.*?)'\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*'(.*?)'\\.split\\(['\"]\\|['\"]\\)", Pattern.DOTALL);
    /**
     * A direct http or https link whose path contains .mp4 or .m3u8, cut at the first quote,
     * whitespace or backslash so that it stops at the end of a script string.
     */
    private static final Pattern LINK = Pattern.compile("https?://[^\"'\\s\\\\]+?\\.(?:mp4|m3u8)[^\"'\\s\\\\]*");
    /**
     * Digit alphabet for radixes up to 62, where a character's position is its value, so 'a' is 10
     * and 'A' is 36.
     */
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Static and shared by every instance and by showQualityDialog; onCreate and findVideoLinks
     * clear it, so it holds only the links of the latest scan.
     */
    static ArrayList<Server> servers = new ArrayList<>();

    /**
     * The hosting page: it is the base for relative video URLs, the target of the text request,
     * and the source of scheme and host for loadPlayer's link.
     */
    String pageUrl;
    WebView webView;
    AppPreferences preferences;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loader_source);

        // extra_url is the page to resolve; it is loaded only when loadSource is called, not here.
        pageUrl = getIntent().getStringExtra("extra_url");
        String posterUrl = getIntent().getStringExtra("poster");
        preferences = new AppPreferences(this);
        // Drops links left over from an earlier instance of this activity.
        servers.clear();

        if (!TextUtils.isEmpty(posterUrl)) {
            Glide.with(getApplicationContext())
                    .load(posterUrl)
                    .into((ImageView) findViewById(R.id.source_poster));
        }

        webView = (WebView) findViewById(R.id.source_web_view);
        // The callbacks come from page scripts, so scripts must run; the holder is exposed to them
        // as the global object android.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new SourceCallbackHolder(this), "android");
        webView.setWebViewClient(new SourceWebViewClient(this));
        webView.setWebChromeClient(new SilentWebChromeClient(this));

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(preferences.getInterstitialAdUnitId());
        interstitial.setAdListener(new SourceAdListener(this));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    void loadSource(String url) {
        webView.loadUrl(url);
    }

    /**
     * Success path: the caller receives the link under link_v with RESULT_OK, and this activity
     * closes.
     */
    void playVideo(String link) {
        Intent data = new Intent();
        data.putExtra("link_v", link);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Failure path: RESULT_CANCELED with no data Intent, so the caller cannot tell which step
     * failed.
     */
    void showError() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * A page without a video link is asked again as text for a JSON "videos" list.
     */
    void handlePageSource(String html) {
        if (!findVideoLinks(html)) {
            ThisApplication.getInstance().addToRequestQueue(new SourceStringRequest(this, Request.Method.GET, pageUrl,
                    new VideoListResponseListener(this), new SourceErrorListener(this), pageUrl));
        }
    }

    void parseVideoSource(String html) {
        // Unlike handlePageSource there is no second request; a page with no link ends the
        // activity cancelled.
        if (!findVideoLinks(html)) {
            showError();
        }
    }

    /**
     * Video elements first, then the links inside packed scripts. One link plays, several open the
     * quality dialog.
     */
    private boolean findVideoLinks(String html) {
        // Each scan starts from an empty list so that links from an earlier page do not mix in.
        servers.clear();
        // Parsing with the page URL as base lets absUrl turn relative src values into full links;
        // values it cannot resolve come back empty, and addServer drops them.
        Document doc = Jsoup.parse(html, pageUrl);
        for (Element e : doc.select("video[src], video source[src]")) {
            // The label attribute wins, then res; with neither, attr gives an empty string and the
            // server gets a numbered name.
            addServer(e.absUrl("src"), e.hasAttr("label") ? e.attr("label") : e.attr("res"));
        }
        // Packed scripts are searched only when no video element gave a link.
        if (servers.isEmpty()) {
            for (Element script : doc.select("script")) {
                // Only scripts carrying the packer's signature are unpacked, and each link found
                // in the unpacked text becomes an unlabeled server.
                if (script.data().contains("eval(function(p,a,c,k,e,d)")) {
                    Matcher m = LINK.matcher(unpack(script.data()));
                    while (m.find()) {
                        addServer(m.group(), null);
                    }
                }
            }
        }
        // Returning one link finishes the activity, while several leave it open behind the dialog.
        if (servers.size() == 1) {
            playVideo(servers.get(0).getUrl());
        } else if (servers.size() > 1) {
            showQualityDialog(this, servers);
        }
        return !servers.isEmpty();
    }

    /**
     * Keeps only http(s) URLs and ignores exact duplicates; unlabeled entries are named by
     * position, so a third entry after two labeled ones is named Opción 3.
     */
    private static void addServer(String url, String label) {
        if (!url.startsWith("http")) {
            return;
        }
        for (Server s : servers) {
            if (s.getUrl().equals(url)) {
                return;
            }
        }
        Server server = new Server();
        server.setUrl(url);
        server.setName(TextUtils.isEmpty(label) ? "Opción " + (servers.size() + 1) : label);
        servers.add(server);
    }

    /**
     * Dean Edwards' p,a,c,k,e,d packing: each word of the payload is a number in the given radix
     * that indexes the keyword list; an empty keyword keeps the word itself.
     */
    static String unpack(String script) {
        // Scripts that do not match the packed form are returned unchanged, so LINK still scans
        // the raw text.
        Matcher m = PACKED.matcher(script);
        if (!m.find()) {
            return script;
        }
        // Undoes the string escaping of the quoted payload, escaped quotes first and then doubled
        // backslashes.
        String payload = m.group(1).replace("\\'", "'").replace("\\\\", "\\");
        int radix = Integer.parseInt(m.group(2));
        // The -1 limit keeps trailing empty keywords, so positions still line up with word
        // indexes.
        String[] words = m.group(4).split("\\|", -1);
        // Each identifier-like run in the payload is a candidate word to replace.
        Matcher w = Pattern.compile("\\b\\w+\\b").matcher(payload);
        StringBuffer out = new StringBuffer();
        while (w.find()) {
            long index = 0;
            // Reads the word as a number in the given radix: with radix 36, "1a" gives 1*36+10 =
            // 46, so keyword 46 replaces it when present.
            for (char ch : w.group().toCharArray()) {
                int digit = DIGITS.indexOf(ch);
                // A character outside the alphabet or beyond the radix, or a value already past
                // the int range, marks the word as not a number (-1); the long index lets the last
                // digit be added without overflowing.
                index = digit < 0 || digit >= radix || index > Integer.MAX_VALUE ? -1 : index * radix + digit;
                if (index < 0) {
                    break;
                }
            }
            // Words that are not numbers, are out of range or map to an empty keyword stay as
            // written.
            String word = index >= 0 && index < words.length && !words[(int) index].isEmpty() ? words[(int) index] : w.group();
            // quoteReplacement keeps $ and backslashes in keywords from being read as group
            // references.
            w.appendReplacement(out, Matcher.quoteReplacement(word));
        }
        w.appendTail(out);
        return out.toString();
    }

    static void showQualityDialog(LoaderSourceActivity activity, ArrayList<Server> servers) {
        // Dialog rows follow list order, so row i stands for servers.get(i).
        final CharSequence[] qualityLabels = new CharSequence[servers.size()];
        for (int i = 0; i < servers.size(); i++) {
            qualityLabels[i] = servers.get(i).getName();
        }

        // Row 0 starts checked; QualityPickListener receives the same list instance whose order
        // the rows follow.
        new AlertDialog.Builder(activity)
                .setTitle("Elegir calidad de vídeo")
                .setSingleChoiceItems(qualityLabels, 0, new NoOpDialogListener(activity))
                .setPositiveButton("OK", new QualityPickListener(activity, servers))
                .show();
    }

    /**
     * The "android" object of the page scripts. Its methods run on the WebView's script thread,
     * so page sources are handed to the UI thread through the two runnables.
     */
    public static class SourceCallbackHolder {
        /**
         * Kept so that callbacks arriving on the script thread can reach the activity's methods
         * and views.
         */
        final LoaderSourceActivity activity;

        SourceCallbackHolder(LoaderSourceActivity activity) {
            this.activity = activity;
        }

        private void video(String src, String source) {
            if (src != null && src.startsWith("http")) {
                activity.playVideo(src);
            } else if (source != null && source.startsWith("source://")) {
                activity.runOnUiThread(new VideoSourceRunnable(this, source));
            } else {
                activity.showError();
            }
        }

        private void page(String source) {
            activity.runOnUiThread(new PageSourceRunnable(this, source));
        }

        /**
         * This callback and the next two share the same src-or-source handling.
         */
        @JavascriptInterface
        public void setSrc(String src, String source) {
            video(src, source);
        }

        @JavascriptInterface
        public void setStreamplay(String src, String source) {
            video(src, source);
        }

        @JavascriptInterface
        public void getEvalPacked(String src, String source) {
            video(src, source);
        }

        @JavascriptInterface
        public void setVideoHtml5(String src) {
            // Only an empty string triggers the HTML request; null goes on to video() and ends in
            // an error.
            if ("".equals(src)) {
                // The video has its link in a source child: ask the page for its HTML.
                activity.webView.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.webView.loadUrl("javascript:android.setHtml('source://' + encodeURI(document.documentElement.outerHTML));");
                    }
                });
                return;
            }
            video(src, null);
        }

        @JavascriptInterface
        public void loadPlayer(String code, String track) {
            // Empty, missing or "down" codes mean there is no stream; otherwise the link is the
            // page's scheme and host, then /stream/, the code and ?mime=true.
            if (code == null || code.isEmpty() || code.equals("down")) {
                activity.showError();
            } else {
                Uri page = Uri.parse(activity.pageUrl);
                activity.playVideo(page.getScheme() + "://" + page.getHost() + "/stream/" + code + "?mime=true");
            }
        }

        /**
         * Each of these host callbacks, and setHtml, passes the page text unchanged to the UI
         * thread through PageSourceRunnable.
         */
        @JavascriptInterface
        public void getStormo(String source) {
            page(source);
        }

        @JavascriptInterface
        public void getRapidvideo(String source) {
            page(source);
        }

        @JavascriptInterface
        public void getVidoza(String source) {
            page(source);
        }

        @JavascriptInterface
        public void getVimple(String source) {
            page(source);
        }

        @JavascriptInterface
        public void getGamo(String source) {
            page(source);
        }

        @JavascriptInterface
        public void getVidlox(String source) {
            page(source);
        }

        @JavascriptInterface
        public void setHtml(String source) {
            page(source);
        }
    }
}
