/*
 * Shows one category of titles as a grid loaded from a JSON file in Firebase Storage. The storage
 * path arrives as the "category" argument. When the page starts while visible, or becomes visible
 * while resumed, a runnable posted with a 500 ms delay calls loadCategoryFile. That method
 * resolves a download URL, and UriSuccessListener then fetches the JSON with Volley.
 * JsonResponseListener hands the JSON to parseItems, which refills the items list and switches
 * from the empty view to the list; each failure step instead only calls setEmptyState(false). The
 * search box filters the adapter as the query text changes.
 */
package com.bralevex.playgo.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.bralevex.playgo.R;
import com.bralevex.playgo.adapter.CategoryAdapter;
import com.bralevex.playgo.data.AppPreferences;
import com.bralevex.playgo.model.StreamInfo;
import com.bralevex.playgo.model.VideoSource;
import com.bralevex.playgo.utils.AppUtils;
import com.bralevex.playgo.utils.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment {

    private CustomGridLayoutManager layoutManager;
    /**
     * Titles built by parseItems. onActivityCreated assigns a fresh list and passes that same
     * object to the adapter; parseItems then clears and refills it in place instead of reassigning
     * the field.
     */
    List<StreamInfo> items = new ArrayList<>();
    /**
     * Package-private because CategorySearchQueryListener calls its filter on each query change.
     */
    CategoryAdapter adapter;
    RecyclerView recyclerView;
    LinearLayout emptyView;
    /**
     * Firebase Storage path of the JSON file, such as files/terror.json. It is read from the
     * arguments in onActivityCreated and used by both delayed load runnables.
     */
    String category;
    /**
     * Last value given to setUserVisibleHint. onStart loads only when it is true, so a page that
     * starts off-screen waits until it is shown.
     */
    protected boolean userVisible;
    private AppPreferences preferences;
    /**
     * Root reference of the default Firebase Storage bucket. It is set in onActivityCreated, so
     * loadCategoryFile needs that step to have run first.
     */
    private StorageReference storage;

    /**
     * Stores the path in the argument bundle so it survives fragment re-creation;
     * onActivityCreated reads it back under the same "category" key.
     */
    public static CategoryFragment newInstance(String path) {
        CategoryFragment fragment = new CategoryFragment();

        Bundle args = new Bundle();
        args.putString("category", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);

        // Inflated without attaching to the parent. The list and the empty view are kept for
        // setEmptyState, which onStart calls first, so both must exist by then.
        View inflate = layoutInflater.inflate(R.layout.fragment_list_st, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.messages_list);
        this.emptyView = inflate.findViewById(R.id.noMessages);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Arguments are absent when the fragment is built with its plain constructor, which leaves
        // category null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            category = arguments.getString("category");
        }

        // Needed for onCreateOptionsMenu to be called, and that method is what wires up the search
        // view.
        setHasOptionsMenu(true);
        this.preferences = new AppPreferences(getActivity());
        this.storage = FirebaseStorage.getInstance().getReference();

        int calculateNoOfColumns;

        // The column count follows the poster-size preference, as in favorites.
        if (this.preferences.isPosterSizeEnabled()) {
            calculateNoOfColumns = AppUtils.calculateNoOfColumns(getActivity(), 180);
        } else {
            calculateNoOfColumns = AppUtils.calculateNoOfColumns(getActivity(), 100);
        }

        this.items = new ArrayList<>();
        this.layoutManager = new CustomGridLayoutManager(getActivity(), calculateNoOfColumns);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new CategoryAdapter(this.items, getActivity(), getChildFragmentManager());
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Each of the three lookups resolves the action view of the same search item. It gets the
     * Spanish hint, a focus listener, and a query listener that sends each text change to
     * adapter.filter.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_search, menu);
        ((SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search))).setQueryHint("Buscar película...");
        ((SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search))).setOnQueryTextFocusChangeListener(new CategorySearchFocusListener(this));
        ((SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search))).setOnQueryTextListener(new CategorySearchQueryListener(this));
    }

    /**
     * true shows the empty view and hides the list; false does the reverse. The error listeners
     * pass false, so a failed load shows the list with whatever items it already holds.
     */
    public void setEmptyState(boolean isEmptyState) {
        this.recyclerView.setVisibility(isEmptyState ? View.GONE : View.VISIBLE);
        this.emptyView.setVisibility(isEmptyState ? View.VISIBLE : View.GONE);
    }

    /**
     * The empty view is shown on every start until data arrives. The load is posted 500 ms later
     * through a Handler on the calling thread's looper, and only when the page is marked visible.
     */
    public void onStart() {
        super.onStart();
        setEmptyState(true);
        if (this.userVisible) {
            Handler handler = new Handler();
            handler.postDelayed(new DeferredLoadRunnable(this), 500);
        }
    }

    // Resolves the download URL of the category file, then fetches its JSON
    final void loadCategoryFile(String url) {
        // The lookup is asynchronous and returns at once. On success the URI goes to
        // UriSuccessListener for the Volley request; on failure ErrorListener runs. A path like
        // files/accion.json is resolved against the bucket root.
        Task<Uri> task = storage.child(url).getDownloadUrl();
        task.addOnSuccessListener(new UriSuccessListener(this));
        task.addOnFailureListener(new ErrorListener(this));
    }

    /**
     * Titles are appended in JSON order, and an entry whose sources array is empty is skipped.
     * Example: three entries where the second has sources [] give two titles.
     */
    void parseItems(JSONObject response) {
        // Cleared first so a reload replaces the previous titles instead of adding to them.
        this.items.clear();
        try {
            JSONArray svs = response.getJSONArray("items");
            for (int i = 0; i < svs.length(); i++) {
                JSONObject item = (JSONObject) svs.get(i);
                StreamInfo streamInfo = new StreamInfo();
                // isNull is also true for a missing key, so absent fields become null rather than
                // throwing.
                streamInfo.setId(item.isNull("id") ? null : item.getString("id"));
                streamInfo.setName(item.isNull("name") ? null : item.getString("name"));
                streamInfo.setPoster(item.isNull("poster") ? null : item.getString("poster"));
                streamInfo.setCategory(item.isNull("categoria") ? null : item.getString("categoria"));
                // Unlike the fields above, sources is required. getJSONArray throws when it is
                // missing, which ends the whole loop in the catch block with only the earlier
                // titles kept.
                JSONArray sources = item.getJSONArray("sources");
                if (sources != null && sources.length() != 0) {
                    List<com.bralevex.playgo.model.Server> servers = new ArrayList<>();
                    for (int j = 0; j < sources.length(); j++) {
                        JSONArray jSONArray = null;
                        JSONObject jSONObject = sources.getJSONObject(j);
                        com.bralevex.playgo.model.Server server = new com.bralevex.playgo.model.Server();
                        // The language ("idioma") names the source.
                        server.setName(jSONObject.isNull("idioma") ? null : jSONObject.getString("idioma"));
                        server.setUrl(jSONObject.isNull("url") ? null : jSONObject.getString("url"));
                        server.setProUrl(jSONObject.isNull("urlPro") ? null : jSONObject.getString("urlPro"));
                        // download is optional; when it is missing or null the server gets no
                        // video sources.
                        if (!jSONObject.isNull("download")) {
                            jSONArray = jSONObject.getJSONArray("download");
                        }
                        if (jSONArray != null) {
                            List<VideoSource> videoSources = new ArrayList<>();
                            for (int l = 0; l < jSONArray.length(); l++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(l);
                                VideoSource videoSource = new VideoSource();
                                videoSource.setServer(jSONObject2.isNull("server") ? null : jSONObject2.getString("server"));
                                videoSource.setFreeUrl(jSONObject2.isNull("free") ? null : jSONObject2.getString("free"));
                                videoSource.setProUrl(jSONObject2.isNull("pro") ? null : jSONObject2.getString("pro"));
                                videoSources.add(videoSource);
                                // Called on every pass with the same list, so after the loop the
                                // server holds all download entries; two entries give a
                                // two-element list.
                                server.setSources(videoSources);
                            }
                        }
                        servers.add(server);
                        // Same pattern as above: the title ends up with every server built for it.
                        streamInfo.setSources(servers);
                    }
                    this.items.add(streamInfo);
                }
            }
            this.adapter.notifyDataSetChanged();
            setEmptyState(false);
        } catch (JSONException e) {
            e.printStackTrace();
            this.adapter.notifyDataSetChanged();
            setEmptyState(false);
        }
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Records visibility for onStart. A page that is already resumed when it becomes visible will
     * not pass through onStart again, so the delayed load is posted here instead.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (isResumed() && this.userVisible) {
            new Handler().postDelayed(new DeferredResumeLoadRunnable(this), 500);
        }
    }
}
