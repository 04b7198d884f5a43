/*
 * Shows one numeric category of media items in a grid with pull-to-refresh and paged loading.
 * onCreateView binds the views, builds the adapter and a GridLayoutManager whose column count
 * follows the poster-size preference, and shows the loading overlay. onActivityCreated then reads
 * the category id and may post SwipeRefreshRunnable. A pull calls loadFirstPage for page 1 with
 * ContentCallback; the adapter's load-more calls onLoadMore, which checks currentPage, lastPage
 * and loading before scheduling LoadNextPageRunnable. loadPage requests any page with
 * PageResultCallback, and those helpers all receive this fragment.
 */
package com.bralevex.playgo.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bralevex.playgo.R;
import com.bralevex.playgo.adapter.MediaAdapter;
import com.bralevex.playgo.api.ApiClient;
import com.bralevex.playgo.api.ApiService;
import com.bralevex.playgo.data.AppPreferences;
import com.bralevex.playgo.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

import static com.bralevex.playgo.utils.AppUtils.calculateNoOfColumns;

public class ListScrollFragment extends android.support.v4.app.Fragment implements
    SwipeRefreshLayout.OnRefreshListener, MediaAdapter.OnLoadMoreListener
{

  SwipeRefreshLayout swipeRefreshLayout;
  RecyclerView       recyclerView;
  LinearLayout mProgressOverlay;
  TextView mProgressTextView;

  List<MediaItem> items;
  MediaAdapter adapter;
  private String categoryId;

  private int spanCount;

  /**
   * Starts at 0 against lastPage 1, so the first onLoadMore sees different values and schedules a
   * load.
   */
  int currentPage = 0;
  int lastPage = 1;
  /**
   * Only read in this class; while it is true, onLoadMore schedules nothing.
   */
  boolean loading = false;

  FirebaseRemoteConfig remoteConfig;
  private AppPreferences deviceSettings;

  /**
   * The "id" argument must be a numeric category. When reload is true, a SwipeRefreshRunnable is posted
   * once the activity is created.
   */
  public static ListScrollFragment newInstance(String categoryId, boolean search) {
    // Both values go into the fragment's arguments, which onActivityCreated reads back.
    ListScrollFragment fragment = new ListScrollFragment();
    Bundle args = new Bundle();
    args.putString("id", categoryId);
    args.putBoolean("reload", search);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Without arguments, categoryId stays null and no refresh listener is registered.
    Bundle args = getArguments();
    if (args != null) {
      categoryId = args.getString("id");
      final boolean reload = args.getBoolean("reload");
      // swipeRefreshLayout is already bound here, because onCreateView runs before
      // onActivityCreated.
      swipeRefreshLayout.setOnRefreshListener(this);
      if (reload) {
        // Posting defers the runnable until the layout's message queue runs it, after this
        // lifecycle call returns.
        swipeRefreshLayout.post(new SwipeRefreshRunnable(this));
      }
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    GridLayoutManager layoutManager;

    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      // adapter is null until onCreateView has run, and so is deviceSettings, so this check also
      // guards the preference read below.
      if (adapter == null) {
        return;
      }
      // Same choice as onCreateView: the second argument is 180 with poster size enabled, else
      // 100.
      spanCount = (deviceSettings.isPosterSizeEnabled()) ? calculateNoOfColumns(
          getActivity(), 180) :
          calculateNoOfColumns(getActivity(), 100);
      layoutManager = new GridLayoutManager(getContext(), spanCount);
    } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      if (adapter == null) {
        return;
      }
      spanCount = (deviceSettings.isPosterSizeEnabled()) ? calculateNoOfColumns(
          getActivity(), 180) :
          calculateNoOfColumns(getActivity(), 100);
      layoutManager = new GridLayoutManager(getContext(), spanCount);
    } else {
      return;
    }
    // A new manager with the new span count goes to both the RecyclerView and the adapter, and the
    // adapter is attached again.
    recyclerView.setLayoutManager(layoutManager);
    adapter.setLayoutManager(layoutManager);
    adapter.setRecyclerView(recyclerView);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_list_v2, container, false);
    // Must come first, since the view fields stay null until ButterKnife.bind assigns them.
    ButterKnife.bind(this, v);
    swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
    swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getActivity(), R.color.white));
    remoteConfig = FirebaseRemoteConfig.getInstance();
    // Created before the span count below reads the poster-size preference.
    deviceSettings = new AppPreferences(getActivity());

    items = new ArrayList<>();
    adapter = new MediaAdapter(this, getActivity());

    // setup grid layout manager with flexible column span
    spanCount = (deviceSettings.isPosterSizeEnabled()) ? calculateNoOfColumns(
        getActivity(), 180) :
        calculateNoOfColumns(getActivity(), 100);
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
    recyclerView.setLayoutManager(layoutManager);
    adapter.setLayoutManager(layoutManager);
    adapter.setRecyclerView(recyclerView);
    recyclerView.setAdapter(adapter);

    mProgressTextView.setText("Cargando contenido.\nEspere un momento por favor...");
    mProgressOverlay.setVisibility(View.VISIBLE);

    return v;
  }

  /**
   * Always requests page 1 with the JSON content type, the stored id and language "es";
   * Integer.parseInt throws NumberFormatException if categoryId is null or not numeric.
   */
  final void loadFirstPage() {
    ApiService service = ApiClient
        .getClientV4()
        .create(ApiService.class);
    service.getListItems("application/json;charset=utf-8", Integer.parseInt(categoryId), 1,
        deviceSettings.getTmdbApiId(), "es")
        .enqueue(new ContentCallback(this));
  }

  @Override
  public void onRefresh() {
    // A pull restarts from page 1, not from the next page.
    loadFirstPage();
  }

  @Override
  public void onLoadMore() {
    // Example: currentPage 3 and lastPage 3 means no page is left, so only the spinner stops;
    // currentPage 0 and lastPage 1 take the load branch.
    if (currentPage == lastPage) {
      swipeRefreshLayout.setRefreshing(false);
    } else {
      if (loading) {
        return;
      }
      // The adapter and the spinner are set to loading now; the fetch starts only after the delay
      // below.
      adapter.setLoading(true);
      swipeRefreshLayout.setRefreshing(true);
      // LoadNextPageRunnable runs 2000 ms later on the looper of the calling thread.
      new Handler().postDelayed(new LoadNextPageRunnable(this), 2000);
    }
  }

  /**
   * Same request as loadFirstPage but for the given page, with PageResultCallback handling the
   * reply.
   */
  final void loadPage(int page) {
    ApiService service = ApiClient.getClientV4().create(ApiService.class);
    service.getListItems("application/json;charset=utf-8", Integer.parseInt(categoryId), page,
        deviceSettings.getTmdbApiId(), "es")
        .enqueue(new PageResultCallback(this));
  }


  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      // Schedules ConnectionCheckRunnable 500 ms after the page becomes visible. Becoming hidden
      // schedules nothing.
      new Handler().postDelayed(new ConnectionCheckRunnable(this), 500);
    }
  }
}
