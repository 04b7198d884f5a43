/*
 * Movie detail screen. onCreate reads the "id" extra, binds views, fonts and colors, and queues
 * detail and video requests to the movie API. It also gets the playable sources, either copied
 * from the static sharedMovieDetails or resolved from a JSON file in Firebase Storage by listener
 * classes. Sources fill the sources list, which shows the play button and supplies the names in
 * the choice dialog. openSource opens a Server either in an external viewer or in LoaderActivity.
 * Favorites persist through FavoritesStore, and isFavorite, currentFavorite and the toolbar icon
 * are re-derived from it after each add or remove.
 */
package com.bralevex.playgo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.bralevex.playgo.R;
import com.bralevex.playgo.api.ApiClient;
import com.bralevex.playgo.api.ApiService;
import com.bralevex.playgo.data.AppPreferences;
import com.bralevex.playgo.data.GdprHelper;
import com.bralevex.playgo.fragment.CommentsFragment;
import com.bralevex.playgo.fragment.StatisticsFragment;
import com.bralevex.playgo.fragment.SynopsisFragment;
import com.bralevex.playgo.loader.LoaderActivity;
import com.bralevex.playgo.model.FavoriteItem;
import com.bralevex.playgo.model.MediaItem;
import com.bralevex.playgo.model.Server;
import com.bralevex.playgo.model.StreamInfo;
import com.bralevex.playgo.model.VideoResults;
import com.bralevex.playgo.utils.AppUtils;
import com.bralevex.playgo.utils.FavoritesStore;

import retrofit2.Call;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailMovieActivity extends BaseActivity {
    /**
     * Static, so a value set before launch is read by the next onCreate in place of the storage
     * lookup.
     */
    static StreamInfo sharedMovieDetails;
    FloatingActionButton playFab;
    String posterPath;
    AppPreferences settings;
    InterstitialAd interstitialAd;
    DatabaseReference statisticsRef;
    ImageView playImage;
    /**
     * May be null after loading from the store; addFavorite and removeFavorite check for that
     * before using it.
     */
    ArrayList<FavoriteItem> favorites;
    /**
     * The stored entry matching movieId, found by refreshFavoriteState; removeFavorite deletes
     * exactly this object from the list.
     */
    FavoriteItem currentFavorite;
    /**
     * Starts equal to initialMode (both 0), which keeps every options menu item hidden until
     * something else changes it.
     */
    int currentMode;
    AppBarLayout appBar;
    private CoordinatorLayout mainContent;
    CollapsingToolbarLayout collapsingToolbar;
    Typeface titleTypeface;
    Typeface subtitleTypeface;
    Toolbar toolbar;
    FirebaseUser currentUser;
    private StorageReference storageRef;
    ImageView backdropImage;
    ImageView posterImage;
    TextView releaseText;
    TextView titleText;
    ViewPager viewPager;
    TabLayout tabLayout;
    LinearLayout infoLayout;
    View colorView;
    String movieId;
    String movieTitle;
    String movieOverview;
    String posterUrl;
    String trailerKey;

    private int initialMode = 0;
    int selectedIndex = 1;
    ArrayList<Server> sources = new ArrayList<>();
    String pendingUrl = null;
    boolean isFavorite = false;

    /**
     * The stored fragment list only decides the page count and the titles; for the first three
     * positions getItem builds new fragments from the activity's current fields.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addFragment(Fragment fragment, String str) {
            this.fragments.add(fragment);
            this.titles.add(str);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        /**
         * Position 0 gets the overview, 1 the comments page URL built from movieId, and 2 a
         * statistics view for movieId; only positions past 2 return a stored instance.
         */
        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return SynopsisFragment.newInstance(DetailMovieActivity.this.movieOverview);
            }
            if (i == 1) {
                return CommentsFragment.newInstance("https://www.themoviedb.org/movie/" + DetailMovieActivity.this.movieId + "/comments");
            }
            return i == 2 ? StatisticsFragment.newInstance(DetailMovieActivity.this.movieId) : this.fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }

    /**
     * Starts this screen with the movie id under the "id" extra key, which onCreate reads back.
     */
    public static void launch(Context context, String str) {
        Intent intent = new Intent(context, DetailMovieActivity.class);
        intent.putExtra("id", str);
        context.startActivity(intent);
    }

    /**
     * Titles and fragments are added in pairs, so page index i always has title i.
     */
    void setupViewPager(ViewPager pager) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(new SynopsisFragment(), "SINOPSIS");
        tabPagerAdapter.addFragment(new CommentsFragment(), "COMENTARIOS");
        // The pager has two tabs, or three when getEmail() matches one of the two fixed values; at most
        // one match is possible, so never four.
        // The statistics tab is only shown to staff accounts
        if (this.currentUser != null && this.currentUser.getEmail() != null) {
            if (this.currentUser.getEmail().equals("owner@studio.example")) {
                tabPagerAdapter.addFragment(new StatisticsFragment(), "ESTADISTICAS");
            }
            if (this.currentUser.getEmail().equals("tester@studio.example")) {
                tabPagerAdapter.addFragment(new StatisticsFragment(), "ESTADISTICAS");
            }
        }
        pager.setAdapter(tabPagerAdapter);
    }

    void openSource(Server server) {
        String url = server.getUrl();
        // Pro users get getProUrl when it is non-null and otherwise keep getUrl; everyone else
        // always uses getUrl.
        if (this.settings.isPro()) {
            if (server.getProUrl() != null) {
                url = server.getProUrl();
            } else {
                url = server.getUrl();
            }
        }
        Intent intent;
        // The match ignores case, so a name such as "Navegador HD" opens the URL with ACTION_VIEW
        // instead of LoaderActivity.
        if (server.getName().toLowerCase().contains("navegador")) {
            // The ad only appears if it has finished loading; the link opens either way.
            showInterstitialAd();
            intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        } else {
            // LoaderActivity gets the title, poster, chosen URL and movie id as extras.
            intent = new Intent(this, LoaderActivity.class);
            intent.putExtra("title", this.movieTitle);
            intent.putExtra("poster", this.posterUrl);
            intent.putExtra("url", url);
            intent.putExtra("id", this.movieId);
        }
        startActivity(intent);
    }

    @SuppressLint({"RestrictedApi"})
    void parseSources(JSONObject json) {
        this.sources.clear();
        try {
            JSONArray sourcesArray = json.getJSONArray("sources");
            for (int i = 0; i < sourcesArray.length(); i++) {
                JSONObject sourceJson = (JSONObject) sourcesArray.get(i);
                Server server = new Server();
                server.setName(sourceJson.isNull("idioma") ? null : sourceJson.getString("idioma"));
                server.setUrl(sourceJson.isNull("url") ? null : sourceJson.getString("url"));
                this.sources.add(server);
            }
            // The button is only ever made visible here, never hidden. An empty array leaves it as
            // it was.
            if (this.sources.size() > 0) {
                this.playFab.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the tab strip as the tab layout's first child, then each tab as a ViewGroup, and sets
     * the light font on every TextView inside. It assumes that two-level view structure.
     */
    final void applyTabFonts() {
        ViewGroup viewGroup = (ViewGroup) this.tabLayout.getChildAt(0);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup viewGroup2 = (ViewGroup) viewGroup.getChildAt(i);
            int childCount2 = viewGroup2.getChildCount();
            for (int i2 = 0; i2 < childCount2; i2++) {
                View childAt = viewGroup2.getChildAt(i2);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Light.otf"), Typeface.NORMAL);
                }
            }
        }
    }

    private void loadSources(String str) {
        // The storage path is "sources/<id>.json". For id 550 that is "sources/550.json". Only its
        // download URL is requested here; the listener classes handle the result.
        Task<Uri> uriTask = this.storageRef.child("sources/" + str + ".json").getDownloadUrl();
        uriTask.addOnSuccessListener(new DetailMovieUriListener(this));
        uriTask.addOnFailureListener(new DetailMovieFailureListener(this));
    }

    /**
     * Does nothing when no favorites list was loaded.
     */
    private void removeFavorite() {
        if (this.favorites != null) {
            // Cleared before the refresh because refreshFavoriteState can only set isFavorite to
            // true, never back to false.
            this.isFavorite = false;
            this.toolbar.getMenu().findItem(R.id.action_favorite).setIcon(R.drawable.ic_favorite);
            this.favorites.remove(this.currentFavorite);
            AppUtils.showToast(this, "Se quito de favoritos.");
            // The list is saved before refreshFavoriteState reloads it from the store, so the
            // reload no longer contains the removed entry.
            saveFavorites();
            refreshFavoriteState();
        }
    }

    private void setupAppBar() {
        // A single space keeps the collapsing title visually empty. The offset listener decides
        // what to show as the bar collapses.
        this.collapsingToolbar.setTitle(" ");
        this.appBar.setExpanded(true);
        this.appBar.addOnOffsetChangedListener(new DetailMovieAppBarListener(this));
    }

    private void showInterstitialAd() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Reads favorites from the store once at start-up; the result may be null.
     */
    private void initFavorites() {
        this.favorites = new ArrayList<>();
        this.favorites = new FavoritesStore(this).loadFavorites();
    }

    /**
     * Reloads from the store on every call, replacing the in-memory list. If several entries share
     * movieId, the last one becomes currentFavorite.
     */
    private void refreshFavoriteState() {
        this.favorites = new FavoritesStore(this).loadFavorites();
        if (this.favorites != null) {
            for (FavoriteItem favoriteItem : this.favorites) {
                // Ids are compared as strings, so "550" and "0550" are different movies.
                if (favoriteItem.getId().equals(this.movieId)) {
                    this.isFavorite = true;
                    this.toolbar.getMenu().findItem(R.id.action_favorite).setIcon(R.drawable.ic_favorite_red);
                    this.currentFavorite = favoriteItem;
                }
            }
        }
    }

    /**
     * The consent request comes first, and its extras are attached to the ad request through the
     * AdMob adapter bundle. The listed devices are registered as test devices.
     */
    private void setupAds() {
        GdprHelper.requestConsentInfo(this);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.settings.getInterstitialAdUnitId());
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, GdprHelper.buildAdRequestExtras(this));
        requestBuilder.addTestDevice("9F3F45C5D765EF49D32C6ED5BC553AEE");
        requestBuilder.addTestDevice("15D0F98A6D8CBE33CD0FECF536002B69");
        requestBuilder.addTestDevice("BC52DCD1A9F47A69E7F99323A79A4856");
        // Loading is asynchronous; showInterstitialAd checks isLoaded before showing.
        this.interstitialAd.loadAd(requestBuilder.build());
    }

    /**
     * The value listener stays attached and fires again on every change under
     * statistics/<movieId>, not just once.
     */
    final void loadStatistics() {
        this.statisticsRef.child("statistics").child(this.movieId).addValueEventListener(new DetailMovieStatsListener(this));
    }

    private void addFavorite() {
        if (this.favorites == null) {
            this.favorites = new ArrayList<>();
        }
        // Adds without a duplicate check; the refresh then marks the movie as favorite and sets
        // currentFavorite.
        this.favorites.add(new FavoriteItem(this.movieId, this.movieTitle, this.posterUrl, 1));
        new FavoritesStore(this).storeFavorites(this.favorites);
        refreshFavoriteState();
        AppUtils.showToast(this, "Se añadió a sus favoritos.");
    }

    /**
     * Names are copied in list order, so dialog index i is sources.get(i); a null name gives a
     * null entry. The first item starts checked, and the listener classes handle the choice and
     * the Open button.
     */
    final void showSourceDialog() {
        String[] strArr = new String[this.sources.size()];
        for (int i = 0; i < this.sources.size(); i++) {
            strArr[i] = this.sources.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Elegir enlace");
        builder.setSingleChoiceItems(strArr, 0, new DetailMovieNoOpDialogListener(this));
        builder.setPositiveButton("Abrir", new DetailMovieDialogClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DetailMovieDialogShowListener(this, dialog));
        dialog.show();
    }

    /**
     * The hint is only scheduled when the trailer setting is off, and it runs one second later on
     * this thread's looper.
     */
    final void scheduleTrailerHint() {
        if (!this.settings.isTrailerEnabled()) {
            Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.otf");
            new Handler().postDelayed(new TrailerShowcaseTask(this, createFromAsset), 1000);
        }
    }

    private void saveFavorites() {
        new FavoritesStore(this).storeFavorites(this.favorites);
    }

    /**
     * For example, "2019-05-30" returns "(2019)"; a date not in yyyy-MM-dd form returns "".
     */
    public String formatReleaseYear(String str) {
        // Parsing is lenient by default, so "2019-13-01" rolls over to January 2020 and returns
        // "(2020)".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy");
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return "(" + simpleDateFormat2.format(date) + ")";
    }

    /**
     * Order matters: the views must be bound before the fonts, colors and listeners use them, and
     * settings must exist before the API calls read the API id and before setupAds.
     */
    @Override
    @SuppressLint({"RestrictedApi"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail_m);
        Intent intent = getIntent();
        // Either way the id comes from the "id" extra; it stays null when the intent carries none.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.movieId = extras.getString("id");
        } else if (intent != null) {
            this.movieId = intent.getStringExtra("id");
        }
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        this.storageRef = FirebaseStorage.getInstance().getReference();
        this.currentUser = FirebaseAuth.getInstance().getCurrentUser();
        this.settings = new AppPreferences(this);
        this.statisticsRef = FirebaseDatabase.getInstance().getReference();
        this.mainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.appBar = (AppBarLayout) findViewById(R.id.appBarLayout);
        this.collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        this.colorView = findViewById(R.id.colorview);
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        this.posterImage = (ImageView) findViewById(R.id.imagePoster);
        this.backdropImage = (ImageView) findViewById(R.id.imageBackdrop);
        this.playImage = (ImageView) findViewById(R.id.image_play);
        this.releaseText = (TextView) findViewById(R.id.itemRelease);
        this.titleText = (TextView) findViewById(R.id.itemTitle);
        this.playFab = (FloatingActionButton) findViewById(R.id.fab_play);
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.infoLayout = (LinearLayout) findViewById(R.id.info_color);
        // Both typefaces load the same bold font; title and subtitle differ only in which views
        // they are applied to.
        this.titleTypeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.otf");
        this.subtitleTypeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.otf");
        this.collapsingToolbar.setCollapsedTitleTypeface(this.subtitleTypeface);
        this.collapsingToolbar.setExpandedTitleTypeface(this.subtitleTypeface);
        this.titleText.setTypeface(this.titleTypeface);
        this.releaseText.setTypeface(this.subtitleTypeface);
        setupAppBar();
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.collapsingToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        this.collapsingToolbar.setContentScrimColor(ContextCompat.getColor(this, R.color.colorPrimary));
        this.tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        this.infoLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Fades top to bottom from fully transparent (color 0) to the primary color. It is applied
        // only on API 16 and later, where setBackground exists.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, ContextCompat.getColor(this, R.color.colorPrimary)});
        gradientDrawable.setCornerRadius(0.0f);
        if (Build.VERSION.SDK_INT >= 16) {
            this.colorView.setBackground(gradientDrawable);
        }
        this.playFab.setOnClickListener(new DetailMovieClickListener(this));
        this.playImage.setOnClickListener(new PlayImageClickListener(this));
        this.currentMode = this.initialMode;
        // The id must be numeric. A null or non-numeric "id" throws NumberFormatException here and
        // stops onCreate.
        int parseInt = Integer.parseInt(this.movieId);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // Both requests ask for Spanish results and run asynchronously; their callbacks fill the
        // screen when they return.
        Call<MediaItem> detailsCall = apiService.getMovieDetails(parseInt, this.settings.getTmdbApiId(), "es");
        Call<VideoResults> videosCall = apiService.getMovieVideos(parseInt, this.settings.getTmdbApiId(), "es");
        detailsCall.enqueue(new DetailMovieInfoCallback(this));
        videosCall.enqueue(new DetailMovieCreditsCallback(this));
        // Preloaded details skip the storage lookup, and the button shows right away even if the
        // copied list is empty.
        StreamInfo streamInfo = sharedMovieDetails;
        if (streamInfo != null) {
            this.sources = new ArrayList<>(streamInfo.getSources());
            this.playFab.setVisibility(View.VISIBLE);
        } else {
            loadSources(this.movieId);
        }
        // Only the list is loaded here; the favorite icon is set later by refreshFavoriteState
        // once the menu is visible.
        initFavorites();
        setupAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favorite, menu);
        // In the initial mode the inflated items are hidden. Otherwise they are shown and the
        // favorite icon is synced from the store.
        if (this.currentMode == this.initialMode) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        } else {
            for (int i2 = 0; i2 < menu.size(); i2++) {
                menu.getItem(i2).setVisible(true);
            }
            refreshFavoriteState();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_favorite) {
            // Toggles based on isFavorite, which refreshFavoriteState and removeFavorite keep in
            // step with the store.
            if (!this.isFavorite) {
                addFavorite();
            } else {
                removeFavorite();
            }
        } else if (itemId == android.R.id.home) {
            ActivityCompat.finishAfterTransition(this);
        }
        // The superclass is still called for every item, including the two handled here.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
