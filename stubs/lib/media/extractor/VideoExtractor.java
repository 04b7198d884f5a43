// Stands in for the video-link extractor library: fetches a page (OkHttp) and lists the video links in it (jsoup).
package lib.media.extractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lib.media.extractor.listener.OnExtractListener;
import lib.media.extractor.model.VideoSource;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class VideoExtractor {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnExtractListener listener;

    public VideoExtractor(Context context) {
    }

    public void setOnExtractListener(OnExtractListener listener) {
        this.listener = listener;
    }

    public void extract(String url) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            deliver(null);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        deliver(null);
                        return;
                    }
                    List<String> cookies = new ArrayList<>();
                    for (String c : r.headers("Set-Cookie")) {
                        cookies.add(c.split(";", 2)[0]);
                    }
                    String cookie = cookies.isEmpty() ? null : String.join("; ", cookies);
                    deliver(extract(Jsoup.parse(r.body().string(), r.request().url().toString()), cookie));
                }
            }
        });
    }

    private static ArrayList<VideoSource> extract(Document doc, String cookie) {
        ArrayList<VideoSource> found = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Element e : doc.select("[src], a[href]")) {
            boolean inVideo = e.is("video") || e.parent() != null && e.parent().is("video");
            String link = e.hasAttr("src") ? e.absUrl("src") : e.absUrl("href");
            String path = link.split("[?#]", 2)[0].toLowerCase();
            if (link.isEmpty() || !link.startsWith("http") || !inVideo && !path.endsWith(".mp4") && !path.endsWith(".m3u8") || !seen.add(link)) {
                continue;
            }
            String quality = e.attr("label");
            if (quality.isEmpty()) quality = e.attr("res");
            if (quality.isEmpty()) quality = e.text();
            if (quality.isEmpty()) quality = String.valueOf(found.size() + 1);
            found.add(new VideoSource(link, quality, cookie));
        }
        return found;
    }

    private void deliver(final ArrayList<VideoSource> found) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (found == null || found.isEmpty()) {
                    listener.onError();
                } else {
                    listener.onExtracted(found, found.size() > 1);
                }
            }
        });
    }
}
