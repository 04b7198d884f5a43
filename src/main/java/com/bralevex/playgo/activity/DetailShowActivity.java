/*
 * Shows one TV show's detail screen. onCreate reads the id and name extras and wires the
 * collapsing toolbar, tabs and play button. When an id is present it requests the show from the
 * API with DetailShowInfoCallback, and it always loads the saved favorites. The options menu stays
 * hidden while pendingCount equals initialCount, which loadDetails sets up; once they differ, the
 * menu shows and updateFavoriteState marks the heart. The favorite action toggles between
 * addFavorite and removeFavorite, which share favorites, currentFavorite and isFavorite, write the
 * whole list through FavoritesStore and then reread it.
 */
package com.bralevex.playgo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.bralevex.playgo.fragment.CommentsFragment;
import com.bralevex.playgo.fragment.SynopsisFragment;
import com.bralevex.playgo.model.FavoriteItem;
import com.bralevex.playgo.model.Server;
import com.bralevex.playgo.model.StreamInfo;
import com.bralevex.playgo.utils.AppUtils;
import com.bralevex.playgo.utils.FavoritesStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailShowActivity extends BaseActivity {
    /**
     * Puts the show id and name under the keys "id" and "name", the same keys onCreate reads back.
     */
    public static void start(Context c, String id, String name) {
        Intent intent = new Intent(c, DetailShowActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        c.startActivity(intent);
    }

    CollapsingToolbarLayout collapsingToolbar;
    Toolbar toolbar;
    TabLayout tabLayout;
    ImageView posterImage, backdropImage;
    ViewPager viewPager;
    LinearLayout infoColorLayout;
    View colorView;
    Typeface titleTypeface, boldTypeface;
    TextView titleText;
    TextView releaseText;
    FloatingActionButton playButton;
    AppBarLayout appBar;
    ArrayList<FavoriteItem> favorites;
    FavoriteItem currentFavorite;
    /**
     * initialCount is never changed in this class; onCreateOptionsMenu compares pendingCount with
     * it to decide whether menu items show.
     */
    private int initialCount = 0;
    int pendingCount;
    ArrayList<Server> cachedItems = new ArrayList<>();
    private StreamInfo loadedDetail = null;
    String currentQuery = null;
    int defaultFlag = 1;
    String showId;
    String showOverview;
    String showName;
    String posterUrl;
    String posterPath;
    /**
     * Set to true only by updateFavoriteState and back to false only by removeFavorite; it decides
     * which branch the favorite action takes.
     */
    boolean isFavorite = false;
    private StorageReference storageRef;
    FirebaseUser currentUser;
    private AppPreferences dataStore;
    private DatabaseReference statisticsRef;
    private CoordinatorLayout contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_s);
        Intent in1 = getIntent();
        Bundle extras = getIntent().getExtras();
        // Extras from getExtras are read first; the else branch reads the same keys from the
        // intent, so both fields stay null when there are no extras.
        if (extras != null) {
            showId = extras.getString("id");
            showName = extras.getString("name");
        } else {
            if (in1 != null) {
                showId = in1.getStringExtra("id");
                showName = in1.getStringExtra("name");
            }
        }
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        storageRef = FirebaseStorage.getInstance().getReference();
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        dataStore = new AppPreferences(this);
        statisticsRef = FirebaseDatabase.getInstance().getReference();
        contentLayout = (CoordinatorLayout) findViewById(R.id.main_content);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appBar = (AppBarLayout)findViewById(R.id.appBarLayout);
        collapsingToolbar = (CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar);
        colorView = findViewById(R.id.colorview);
        tabLayout = (TabLayout)findViewById(R.id.tabLayout);
        posterImage = (ImageView)findViewById(R.id.imagePoster);
        backdropImage = (ImageView)findViewById(R.id.imageBackdrop);
        releaseText = (TextView)findViewById(R.id.itemRelease);
        titleText = (TextView)findViewById(R.id.itemTitle);
        playButton = (FloatingActionButton)findViewById(R.id.fab_play);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        infoColorLayout = (LinearLayout)findViewById(R.id.info_color);
        boldTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Montserrat-Bold.otf");
        titleTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Montserrat-Bold.otf");
        this.collapsingToolbar.setCollapsedTitleTypeface(titleTypeface);
        this.collapsingToolbar.setExpandedTitleTypeface(titleTypeface);
        titleText.setTypeface(boldTypeface);
        releaseText.setTypeface(titleTypeface);
        setupAppBar();

        this.tabLayout.setupWithViewPager(this.viewPager);
        collapsingToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        collapsingToolbar.setContentScrimColor(ContextCompat.getColor(this, R.color.colorPrimary));
        this.tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        this.infoColorLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Runs from color 0, which as ARGB is fully transparent, at the top to colorPrimary at the
        // bottom, so the image above fades into the info area.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, ContextCompat.getColor(this, R.color.colorPrimary)});
        gradient.setCornerRadius(0f);

        // View.setBackground exists only from API 16; on older versions colorView keeps the
        // background from its layout.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            colorView.setBackground(gradient);
        }
        playButton.setOnClickListener(new DetailShowPlayClickListener(this));
        // With no id there is nothing to request, and Integer.parseInt in loadDetails would throw
        // on null.
        if (showId != null) {
            loadDetails();
        }
        loadFavorites3();
    }

    /**
     * Adds synopsis then comments; getItem relies on that order through positions 0 and 1.
     */
    void setupViewPager(ViewPager viewPager) {

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addPage(new SynopsisFragment(), "SINOPSIS");
        adapter.addPage(new CommentsFragment(), "COMENTARIOS");
        viewPager.setAdapter(adapter);

    }

    /**
     * Walks the TabLayout's first child, the strip holding one ViewGroup per tab, and gives every
     * TextView inside each tab a light font. Tabs added after this call keep their default font,
     * so it must run once the tabs exist. A new Typeface is loaded from assets for each text view.
     */
    final void applyCustomTypeface() {
        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        int vgTabCount = vg.getChildCount();

        for (int j = 0; j < vgTabCount; j++) {
            ViewGroup vgTab = (ViewGroup)vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Light.otf"), Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists filled together by addPage, so index i of
     * each describes the same page; getCount is the number of pages added.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment f, String title) {
            fragments.add(f);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment yet for a position.
            // Positions 0 and 1 therefore build new fragments from showOverview and showId as they
            // are at that moment, rather than returning the stored ones; any later position
            // returns its stored fragment.
            if (position == 0) {
                return SynopsisFragment.newInstance(showOverview);
            } else if (position == 1) {
                String url = "https://www.themoviedb.org/tv/" + showId + "/comments";
                return CommentsFragment.newInstance(url);
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Acts only when a list is loaded. currentFavorite is the same object updateFavoriteState took
     * from this list, so remove finds it. The outline icon is set first; the reload then turns the
     * icon red again only if another entry still has this id.
     */
    private void removeFavorite()
    {
        if(favorites != null) {
            isFavorite = false;
            toolbar.getMenu().findItem(R.id.action_favorite).setIcon(R.drawable.ic_favorite);
            this.favorites.remove(this.currentFavorite);
            AppUtils.showToast(this, "Se quito de favoritos.");
            saveFavorites();
            updateFavoriteState();
        }
    }

    /**
     * Resetting pendingCount to initialCount keeps the menu items hidden until a later step
     * changes it. showId must be a decimal integer, or parseInt throws NumberFormatException.
     */
    private void loadDetails() {
        pendingCount = initialCount;
        int idS = Integer.parseInt(showId);
        ApiClient.getClient().create(ApiService.class).getTvShow(idS, dataStore.getTmdbApiId(), "es")
                .enqueue(new DetailShowInfoCallback(this));
    }

    private void setupAppBar() {
        collapsingToolbar.setTitle(" ");
        this.appBar.setExpanded(true);

        this.appBar.addOnOffsetChangedListener(new DetailShowAppBarListener(this));
    }

    /**
     * favorites ends up as whatever the store returns; the null checks in addFavorite,
     * removeFavorite and updateFavoriteState cover a null result.
     */
    private void loadFavorites3()
    {
        favorites = new ArrayList<FavoriteItem>();
        favorites = new FavoritesStore(this).loadFavorites();
    }

    /**
     * Replaces favorites with a fresh load, so currentFavorite always belongs to the current list.
     * This only ever sets the favorite state; removeFavorite clears it. If several entries share
     * showId, the last becomes currentFavorite. findItem needs the menu already inflated, which
     * holds because this runs from onCreateOptionsMenu or from menu clicks.
     */
    private void updateFavoriteState()
    {
        favorites = new FavoritesStore(this).loadFavorites();
        if(favorites != null) {
            for (FavoriteItem f : favorites) {
                if (f.getId().equals(showId)) {
                    isFavorite = true;
                    toolbar.getMenu().findItem(R.id.action_favorite).setIcon(R.drawable.ic_favorite_red);
                    currentFavorite = f;
                }
            }
        }
    }

    /**
     * Appends without checking for an existing entry with this id, stores the full list, then lets
     * updateFavoriteState find the new entry by id and turn the icon red.
     */
    private void addFavorite()
    {
        if(favorites == null) {
            favorites = new ArrayList<FavoriteItem>();
        }
        FavoriteItem summary =
                new FavoriteItem(showId, showName, posterUrl, 2);
        favorites.add(summary);
        FavoritesStore favoritesStore = new FavoritesStore(this);
        favoritesStore.storeFavorites(favorites);
        updateFavoriteState();
        AppUtils.showToast(this, "Se añadió a sus favoritos.");
    }

    private void saveFavorites()
    {
        FavoritesStore favoritesStore = new FavoritesStore(this);
        favoritesStore.storeFavorites(favorites);
    }

    /**
     * Turns a "yyyy-MM-dd" date into a bracketed year, for example "2019-05-01" becomes "(2019)";
     * a date in another form becomes "".
     */
    public String formatYear(String year) {
        // The parse is lenient and ignores text after the date, so "2019-13-01" rolls over to
        // 2020-01-01 and gives "(2020)", and "2019-05-01 extra" still gives "(2019)".
        SimpleDateFormat fm1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat fm2 = new SimpleDateFormat("yyyy");
        Date mTime = null;
        try {
            mTime = fm1.parse(year);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        String output = "("+fm2.format(mTime)+")";
        return output;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_favorite, menu);

        // While no change has been recorded, every item, including the favorite heart, is hidden.
        // Otherwise the items show and the heart is set from the stored list.
        if (pendingCount == initialCount) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setVisible(false);
            }
        } else {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setVisible(true);
            }
            updateFavoriteState();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled cases still fall through to super, and its result is returned.
        switch(item.getItemId()){
            case android.R.id.home:
                ActivityCompat.finishAfterTransition(this);
                break;
            case R.id.action_favorite: {
                if(!isFavorite)
                    addFavorite();
                else
                    removeFavorite();
                break;
            }
        }

        return super.onOptionsItemSelected(item);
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
