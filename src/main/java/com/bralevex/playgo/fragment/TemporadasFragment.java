/*
 * Downloads a show's season list from the file store and lays it out as season headers, each with
 * tappable episode rows; tapping a row starts the loader for that episode's link. The id, title
 * and poster arrive as arguments, and the storage URL is requested only once the activity exists.
 * The asynchronous success and failure listeners are handed this fragment to report back.
 * parseSeasons turns the JSON into season objects and then shows either the list or a message, and
 * both paths hide the progress bar. Title and poster are kept only for the click handler.
 */
package com.bralevex.playgo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.bralevex.playgo.R;
import com.bralevex.playgo.loader.LoaderActivity;
import com.bralevex.playgo.model.SeriesDetail;
import com.bralevex.playgo.model.Server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Seasons of one show, each with its episodes, from "seasons/<id>.json" of the file store.
 */
public class TemporadasFragment extends Fragment implements View.OnClickListener {
    /**
     * These three views are bound in onCreateView and used by showSeasons and showMessage, so
     * results must not be shown before the view exists.
     */
    LinearLayout seasonsLayout;
    TextView messageText;
    ProgressBar progressBar;
    /**
     * Read from the arguments in onActivityCreated; showId names the JSON file, while title and
     * poster go out with every episode click.
     */
    String showId;
    String showTitle;
    String showPoster;

    public static TemporadasFragment newInstance(String id, String title, String poster) {
        TemporadasFragment fragment = new TemporadasFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        args.putString("poster", poster);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_temporadas, container, false);
        seasonsLayout = (LinearLayout) v.findViewById(R.id.seasons_layout);
        messageText = (TextView) v.findViewById(R.id.seasons_message);
        progressBar = (ProgressBar) v.findViewById(R.id.seasons_progress);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            showId = args.getString("id");
            showTitle = args.getString("title");
            showPoster = args.getString("poster");
        }
        // getDownloadUrl resolves the storage path to a URL asynchronously; both listeners get
        // this fragment, which is their only way back to the views.
        Task<android.net.Uri> uriTask = FirebaseStorage.getInstance().getReference().child("seasons/" + showId + ".json").getDownloadUrl();
        uriTask.addOnSuccessListener(new SeasonsUrlListener(this));
        uriTask.addOnFailureListener(new SeasonsFailureListener(this));
    }

    /**
     * Expects {"seasons":[{"name":..,"episodes":[{"name":..,"url":..}]}]}. A missing seasons or
     * episodes array throws and stops the loop but keeps the seasons already parsed, so a bad
     * third season still shows the first two; missing names or urls become empty strings through
     * optString.
     */
    void parseSeasons(JSONObject json) {
        List<SeriesDetail> seasons = new ArrayList<>();
        try {
            JSONArray seasonsArray = json.getJSONArray("seasons");
            for (int i = 0; i < seasonsArray.length(); i++) {
                JSONObject seasonJson = seasonsArray.getJSONObject(i);
                JSONArray episodesArray = seasonJson.getJSONArray("episodes");
                List<Server> episodes = new ArrayList<>();
                for (int j = 0; j < episodesArray.length(); j++) {
                    JSONObject episodeJson = episodesArray.getJSONObject(j);
                    Server episode = new Server();
                    episode.setName(episodeJson.optString("name"));
                    episode.setUrl(episodeJson.optString("url"));
                    episodes.add(episode);
                }
                SeriesDetail season = new SeriesDetail();
                season.setTitle(seasonJson.optString("name"));
                season.setEpisodes(episodes);
                seasons.add(season);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty result, whether the array was missing, empty or failed on its first season,
        // shows the not-available message instead of a blank list.
        if (seasons.isEmpty()) {
            showMessage("Las temporadas aun no estan disponibles. \n¡Vuelve pronto!");
            return;
        }
        showSeasons(seasons);
    }

    private void showSeasons(List<SeriesDetail> seasons) {
        progressBar.setVisibility(View.GONE);
        // Clears earlier rows so that a second call replaces the list rather than appending to it.
        seasonsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (SeriesDetail season : seasons) {
            // Inflated against the parent for its layout params but not attached; addView below
            // attaches it after its episode rows are filled in.
            View seasonView = inflater.inflate(R.layout.item_season, seasonsLayout, false);
            ((TextView) seasonView.findViewById(R.id.season_title)).setText(season.getTitle());
            LinearLayout episodesLayout = (LinearLayout) seasonView.findViewById(R.id.episodes_layout);
            for (Server episode : season.getEpisodes()) {
                TextView episodeView = (TextView) inflater.inflate(R.layout.item_episode, episodesLayout, false);
                episodeView.setText(episode.getName());
                // The episode object rides on its row as the tag, which onClick reads back.
                episodeView.setTag(episode);
                episodeView.setOnClickListener(this);
                episodesLayout.addView(episodeView);
            }
            seasonsLayout.addView(seasonView);
        }
    }

    /**
     * Used for the empty case; any season rows already shown are left as they are.
     */
    void showMessage(String text) {
        progressBar.setVisibility(View.GONE);
        messageText.setText(text);
        messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only episode rows get this listener in showSeasons, so the tag is always a Server.
        Server episode = (Server) view.getTag();
        Intent intent = new Intent(getActivity(), LoaderActivity.class);
        // The loader gets the episode's own link but the show's title and poster, not per-episode
        // ones.
        intent.putExtra("url", episode.getUrl());
        intent.putExtra("title", showTitle);
        intent.putExtra("poster", showPoster);
        startActivity(intent);
    }
}
