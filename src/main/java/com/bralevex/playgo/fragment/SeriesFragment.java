/*
 * Builds the series catalogue screen from a JSON file held in Firebase Storage. Once the activity
 * exists, it asks Storage for the file's download URL, and the success and failure listeners take
 * over from there. parseSeries turns the response into StreamInfo items plus the distinct
 * categories, and showMessage reports an empty or failed load. Each category becomes a tab whose
 * page is a SeriesListFragment given that category and the full item list.
 */
package com.bralevex.playgo.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.bralevex.playgo.R;
import com.bralevex.playgo.api.ApiClient;
import com.bralevex.playgo.model.StreamInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Series catalogue: loads the series file from the file store and shows one tab per category.
 */
public class SeriesFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by parseSeries and showMessage, which run later from the
     * load listeners.
     */
    ViewPager viewPager;
    TabLayout tabLayout;
    TextView messageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series, container, false);
        viewPager = view.findViewById(R.id.series_pager);
        tabLayout = view.findViewById(R.id.series_tabs);
        messageView = view.findViewById(R.id.series_message);
        // Stays until parseSeries hides it or showMessage replaces the text.
        messageView.setText("Cargando contenido.\nEspere un momento por favor...");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The download URL goes to SeriesUrlListener, which requests the JSON; failures show the
        // no-content message.
        Task<Uri> task = FirebaseStorage.getInstance().getReference().child(ApiClient.itemsFilePath).getDownloadUrl();
        task.addOnSuccessListener(new SeriesUrlListener(this));
        task.addOnFailureListener(new SeriesLoadErrorListener(this));
    }

    /**
     * Items are read as CategoryFragment reads them. Categories keep the order of their first item.
     */
    void parseSeries(JSONObject response) {
        List<StreamInfo> series = new ArrayList<>();
        List<String> categories = new ArrayList<>();
        try {
            // A missing "items" array throws here and leaves both lists empty, which ends in the
            // no-content message; an error midway keeps the items already read.
            JSONArray items = response.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                StreamInfo streamInfo = new StreamInfo();
                // isNull is true both for an absent key and for a JSON null, so missing fields
                // become null instead of throwing.
                streamInfo.setId(item.isNull("id") ? null : item.getString("id"));
                streamInfo.setName(item.isNull("name") ? null : item.getString("name"));
                streamInfo.setPoster(item.isNull("poster") ? null : item.getString("poster"));
                streamInfo.setCategory(item.isNull("categoria") ? null : item.getString("categoria"));
                series.add(streamInfo);
                // Example: categories Drama, Comedia, Drama, null give tabs [Drama, Comedia]; the
                // item without a category stays in the list but adds no tab.
                if (streamInfo.getCategory() != null && !categories.contains(streamInfo.getCategory())) {
                    categories.add(streamInfo.getCategory());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No categories means no tabs, even when items were read.
        if (categories.isEmpty()) {
            showMessage("No hay contenido disponible.");
            return;
        }
        // The child fragment manager is used because the tab pages live inside this fragment.
        viewPager.setAdapter(new SeriesPagerAdapter(getChildFragmentManager(), categories, series));
        // setupWithViewPager creates one tab per page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    void showMessage(String text) {
        messageView.setText(text);
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * FragmentPagerAdapter keeps the pages it creates in the fragment manager, so getItem runs
     * only when a page is first needed.
     */
    private static class SeriesPagerAdapter extends FragmentPagerAdapter {
        private final List<String> categories;
        private final List<StreamInfo> series;

        SeriesPagerAdapter(FragmentManager fm, List<String> categories, List<StreamInfo> series) {
            super(fm);
            this.categories = categories;
            this.series = series;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives the full series list, not only its own category's items.
            return SeriesListFragment.newInstance(categories.get(position), series);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position);
        }
    }
}
