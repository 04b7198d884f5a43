/*
 * Handles a page listing video variants. It cleans the HTML, cuts out the JSON array after
 * "videos", and turns each entry into a Server with a url and a quality label. Each Server is
 * added to the static LoaderSourceActivity.servers list, and then the quality dialog opens, or
 * showError runs when nothing usable is found.
 */
package com.bralevex.playgo.loader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import com.android.volley.Response;
import com.bralevex.playgo.model.Server;

class VideoListResponseListener implements Response.Listener<String> {
    final LoaderSourceActivity activity;

    VideoListResponseListener(LoaderSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        String html = Jsoup.parse(response).html().replace("&quot;", "\"").replace("\\", "").replace("u0026", "&");
        // The lazy group stops at the first ,"m after "videos":, so "videos":[{...}],"meta":1
        // yields [{...}] as the array text.
        Matcher matcher = Pattern.compile("\"videos\":(.+?),\"m").matcher(html);
        if (matcher.find()) {
            String videosArray = matcher.group(1);
            try {
                JSONArray entries = new JSONArray(videosArray);
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject row = entries.getJSONObject(i);
                    // optString gives "" for a missing key, and names not listed in the switch are
                    // kept unchanged as the label.
                    String quality = row.optString("name");
                    String url = row.optString("url");
                    if (quality != null) {
                        switch (quality) {
                            case "mobile":
                                quality = "144p";
                                break;
                            case "lowest":
                                quality = "240p";
                                break;
                            case "low":
                                quality = "360p";
                                break;
                            case "sd":
                                quality = "480p";
                                break;
                            case "hd":
                                quality = "720p";
                                break;
                        }
                    }
                    Server server = new Server();
                    server.setUrl(url);
                    server.setName(quality);
                    // Entries go into the static servers list, which this listener never clears.
                    LoaderSourceActivity.servers.add(server);
                }
                // With no entries, the error is shown instead of a dialog.
                if (LoaderSourceActivity.servers.size() > 0) {
                    LoaderSourceActivity.showQualityDialog(activity, LoaderSourceActivity.servers);
                } else {
                    this.activity.showError();
                }
            } catch (JSONException jsone) {
                // A malformed array ends in showError, as a page without the pattern does.
                jsone.printStackTrace();
                this.activity.showError();
            }
        } else {
            this.activity.showError();
        }
    }
}
