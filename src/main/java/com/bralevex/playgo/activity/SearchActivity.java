/*
 * Search screen that sends the trimmed query to the searchMulti API with the language set to "es".
 * The first page is requested by loadResults and reported to SearchResponseCallback. Later pages
 * are requested through onLoadMore from the poster adapter, and loadPage reports them to
 * SearchPageCallback. A layout listener on the window opens the search-history suggestion panel
 * when the keyboard appears and collapses it when the keyboard hides. The paging state and views
 * are package-visible, which gives the helper listener and callback classes in this package access
 * to them.
 */
package com.bralevex.playgo.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bralevex.playgo.R;
import com.bralevex.playgo.adapter.PosterAdapter;
import com.bralevex.playgo.adapter.SearchHistoryAdapter;
import com.bralevex.playgo.api.ApiClient;
import com.bralevex.playgo.api.ApiService;
import com.bralevex.playgo.data.AppPreferences;
import com.bralevex.playgo.model.MediaItem;
import com.bralevex.playgo.utils.AppUtils;
import com.bralevex.playgo.utils.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements PosterAdapter.PosterAdapterCallback {

    PosterAdapter resultAdapter;
    private Toolbar toolbar;
    private RecyclerView resultRecycler;
    ProgressBar progressBar;
    LinearLayout noResultLayout;
    private RecyclerView suggestionRecycler;
    private SearchHistoryAdapter suggestionAdapter;
    EditText searchField;
    ImageButton clearButton;
    private LinearLayout suggestionLayout;
    String query;
    List<MediaItem> results;
    /**
     * performSearch resets both to these starting values for each new query. totalPages stays 0
     * until something else sets it.
     */
    int totalPages = 0;
    int currentPage = 1;
    TextWatcher searchTextWatcher = new SearchTextWatcher(this);
    private AppPreferences appData;
    private FirebaseRemoteConfig remoteConfig;
    int columnCount;

    /**
     * Fetches one more page for the current query. Unlike loadResults, it keeps the existing
     * adapter and grid.
     */
    final void loadPage(int page) {
        ApiClient.getClient().create(ApiService.class).searchMulti(this.appData.getTmdbApiId(), "es", this.query, page).enqueue(new SearchPageCallback(this));
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called from performSearch and from the keyboard listener when the visible height grows.
     */
    final void collapseSuggestions() {
        ViewAnimationUtils.collapse(this.suggestionLayout);
    }

    private void initViews() {
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.noResultLayout = (LinearLayout) findViewById(R.id.lyt_no_result);
        this.suggestionLayout = (LinearLayout) findViewById(R.id.lyt_suggestion);
        this.searchField = (EditText) findViewById(R.id.et_search);
        this.searchField.addTextChangedListener(this.searchTextWatcher);
        this.clearButton = (ImageButton) findViewById(R.id.bt_clear);
        this.clearButton.setVisibility(View.GONE);
        this.suggestionRecycler = (RecyclerView) findViewById(R.id.recyclerSuggestion);
        this.resultRecycler = (RecyclerView) findViewById(R.id.recycler_view);
        this.suggestionRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.suggestionRecycler.setHasFixedSize(true);
        this.suggestionAdapter = new SearchHistoryAdapter(this);
        this.suggestionRecycler.setAdapter(this.suggestionAdapter);
        this.suggestionAdapter.setListener(new SearchItemClickListener(this));
        this.clearButton.setOnClickListener(new SearchClearClickListener(this));
        this.searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.searchField.setOnTouchListener(new SearchTouchListener(this));
        setupLayoutListener();
    }

    private void setupLayoutListener() {
        View mView = getWindow().getDecorView();
        // The decor view's visible frame shrinks and grows as the soft keyboard opens and closes.
        // The listener is not removed anywhere here, so it stays for the life of the view tree.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, mView));
    }

    private void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The suggestion panel and no-result view are reset before the query is read. A query that is
     * empty after trimming is neither added to history nor fetched, and shows no spinner.
     */
    final void performSearch() {
        collapseSuggestions();
        this.noResultLayout.setVisibility(View.GONE);
        this.query = this.searchField.getText().toString().trim();
        if (!this.query.equals("")) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.suggestionAdapter.addToHistory(this.query);
            this.totalPages = 0;
            this.currentPage = 1;
            loadResults();
        }
    }

    /**
     * Starts a fresh result set: a new list, a new adapter, and a new grid whose column count
     * follows the poster-size preference. It then requests currentPage, which is 1 after
     * performSearch.
     */
    private void loadResults() {
        this.results = new ArrayList<>();
        this.resultAdapter = new PosterAdapter(this, this);
        // The width passed in is 180 with large posters and 100 otherwise. onConfigurationChanged
        // repeats the same choice.
        this.columnCount = AppUtils.calculateNoOfColumns(this, this.appData.isPosterSizeEnabled() ? 180 : 100);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, this.columnCount);
        this.resultRecycler.setLayoutManager(mLayoutManager);
        this.resultAdapter.setLayoutManager(mLayoutManager);
        this.resultAdapter.addScrollListener(this.resultRecycler);
        this.resultRecycler.setAdapter(this.resultAdapter);
        ApiClient.getClient().create(ApiService.class).searchMulti(this.appData.getTmdbApiId(), "es", this.query, this.currentPage).enqueue(new SearchResponseCallback(this));
    }

    /**
     * Reloads the history adapter before expanding the panel, so a query just added by
     * performSearch can appear.
     */
    final void showSuggestions() {
        this.suggestionAdapter.reload();
        ViewAnimationUtils.expand(this.suggestionLayout);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPages 3 and currentPage 3, paging stops here. While totalPages is
        // still 0 this test can never match, since currentPage is at least 1.
        if (this.totalPages == this.currentPage) {
            AppUtils.showToast(this, "No hay m\u00e1s resultados de su busqueda.");
            return;
        }
        this.resultAdapter.setFooterVisible(true);
        AppUtils.showToast(this, "Cargando m\u00e1s resultados...");
        // The new Handler is bound to the calling thread's looper, so the next page is requested 2
        // s after this call.
        new Handler().postDelayed(new LoadNextPageRunnable(this), 2000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs only when the activity is declared to handle configuration changes itself. Before the
     * first search no adapter exists, and it returns without touching the grid.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GridLayoutManager mLayoutManager;
        // 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE. Any other
        // value returns with the grid unchanged.
        if (newConfig.orientation == 1) {
            if (this.resultAdapter == null) {
                return;
            }
            if (this.appData.isPosterSizeEnabled()) {
                this.columnCount = AppUtils.calculateNoOfColumns(this, 180);
            } else {
                this.columnCount = AppUtils.calculateNoOfColumns(this, 100);
            }
            mLayoutManager = new GridLayoutManager(this, this.columnCount);
        } else if (newConfig.orientation == 2) {
            if (this.resultAdapter == null) {
                return;
            }
            if (this.appData.isPosterSizeEnabled()) {
                this.columnCount = AppUtils.calculateNoOfColumns(this, 180);
            } else {
                this.columnCount = AppUtils.calculateNoOfColumns(this, 100);
            }
            mLayoutManager = new GridLayoutManager(this, this.columnCount);
        } else {
            return;
        }
        // Reattaching the same adapter object after swapping the layout manager keeps the loaded
        // results without a new request.
        this.resultRecycler.setLayoutManager(mLayoutManager);
        this.resultRecycler.setAdapter(this.resultAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.appData = new AppPreferences(this);
        setupToolbar();
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow enabled in setupToolbar. Pressing it closes the screen, and the
        // event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
