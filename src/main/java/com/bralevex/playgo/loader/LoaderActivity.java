/*
 * Resolves a playable video link for one content item named by the launching intent, then offers
 * ways to play, cast, download or report it. onCreate reads the extras, wires click-listener
 * classes that call back into this activity's package-private methods, and picks a path from the
 * URL. URLs without any of three host fragments go to LoaderSourceActivity for a result, which
 * onActivityResult stores. Otherwise an interstitial ad is set up, and VideoLoadCallback,
 * registered on the VideoExtractor, receives what extract returns. Either way the link lands in
 * videoLink, and the screen switches between showPlayButtons and showError; later actions hand
 * videoLink to other apps through ACTION_VIEW intents or to DownloadManager.
 */
package com.bralevex.playgo.loader;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.bralevex.playgo.R;
import com.bralevex.playgo.data.AppPreferences;
import com.bralevex.playgo.utils.AppUtils;
import com.bralevex.playgo.utils.NetworkUtils;

import lib.media.extractor.VideoExtractor;
import lib.media.extractor.model.VideoSource;

import java.util.ArrayList;

public class LoaderActivity extends AppCompatActivity {

    private Typeface boldTypeface;
    private Button downloadButton;
    private Button tvButton;
    String contentId;
    /**
     * Created in onCreate with this activity as context; extraction of contentUrl is started only
     * from checkConnectionAndLoad.
     */
    VideoExtractor sourceLoader;
    private Button playButton;
    Toolbar toolbar;

    Button ccButton;

    private Button reportButton;
    ImageView coverImage;
    TextView statusText;
    AppPreferences appSettings;
    DatabaseReference statisticsRef;
    private Typeface headerTypeface, lightTypeface;
    ProgressBar progressBar;
    int retryDelay = 1000;
    String category;
    /**
     * Created in onCreate on the UI thread, so it posts to the main looper; pollTask is the
     * PollRunnable built alongside it.
     */
    private Handler mHandler;
    private Runnable pollTask;

    Button copyButton;
    /**
     * Base package for the download manager; playWithAdm also probes the ".pay" and ".old"
     * suffixed variants of it.
     */
    String admPackage = "com.dv.adm";
    /**
     * Compared against the package passed to openInDownloadApp to choose which icon the install
     * dialog shows.
     */
    String idmPackage = "idm.internet.download.manager";
    String webVideoCastPackage = "com.instantbits.cast.webvideo";
    private String mxPlayerPackage = "com.mxtech.videoplayer.ad";
    private String mxPlayerProPackage = "com.mxtech.videoplayer.pro";
    private String vlcPackage = "org.videolan.vlc";
    private DownloadManager downloadManager;



    /**
     * Set true when LoaderSourceActivity returns RESULT_OK and false when it returns
     * RESULT_CANCELED.
     */
    boolean linkResolved = false;

    /**
     * Admob ad.
     */
    InterstitialAd interstitialAd;
    /**
     * Id from DownloadManager.enqueue; each startDownload call overwrites it, so it refers only to
     * the latest queued download.
     */
    private long downloadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_loader);

        // Obtener datos de envío
        Intent intent = getIntent();
        // The url extra is required, because onCreate later calls contains on contentUrl without a
        // null check.
        contentUrl = intent.getStringExtra("url");
        contentTitle = intent.getStringExtra("title");
        posterUrl = intent.getStringExtra("poster");
        category = intent.getStringExtra("category");
        contentId = intent.getStringExtra("id");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must run before configureActionBar, since getSupportActionBar only returns the
        // toolbar-backed bar after this call.
        setSupportActionBar(toolbar);
        configureActionBar();

        // Supplies the interstitial ad unit id used in setupAds and the support address used in
        // sendReportEmail.
        appSettings = new AppPreferences(this);
        statisticsRef = FirebaseDatabase.getInstance().getReference();

        sourceLoader = new VideoExtractor(this);

        // typefaces
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.otf");


        // buttons and imageview
        downloadButton = (Button) findViewById(R.id.btn_groovy_dl);

        playButton = (Button) findViewById(R.id.btn_groovy_play);
        reportButton = (Button) findViewById(R.id.btn_groovy_report);
        ccButton = (Button) findViewById(R.id.btn_groovy_cc);
        tvButton = (Button) findViewById(R.id.btn_groovy_tv);

        coverImage = (ImageView) findViewById(R.id.coverImage);
        statusText = (TextView) findViewById(R.id.status_text);
        copyButton = (Button) findViewById(R.id.btn_copy);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        headerTypeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.otf");
        lightTypeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Light.otf");




        playButton.setTypeface(boldTypeface);
        downloadButton.setTypeface(boldTypeface);
        reportButton.setTypeface(boldTypeface);
        copyButton.setTypeface(boldTypeface);
        ccButton.setTypeface(boldTypeface);
        tvButton.setTypeface(boldTypeface);
        statusText.setTypeface(boldTypeface);

        // Each listener receives this activity and calls back into its package-private methods
        // when clicked.
        downloadButton.setOnClickListener(new DownloadClickListener(this));

        playButton.setOnClickListener(new PlayClickListener(this));


        ccButton.setOnClickListener(new ChromecastClickListener(this));


        tvButton.setOnClickListener(new TvClickListener(this));

        reportButton.setOnClickListener(new ReportClickListener(this));


        if(posterUrl != null && !TextUtils.isEmpty(posterUrl)) {
            // Glide is given the application context, so the poster request follows the
            // application lifecycle rather than this activity's.
            Glide.with(getApplicationContext())
                    .load(posterUrl)
                    .into(coverImage);
        }

        // Creamos el Handler
        mHandler = new Handler();

        // Creamos la tarea que va a ejecutarse...
        pollTask = new PollRunnable(this);

        // The listener is always attached, but the button is only made visible for one account
        // below.
        copyButton.setOnClickListener(new CopyClickListener(this));
        // getCurrentUser returns null when nobody is signed in, and getEmail can be null, so both
        // are checked before equals is called.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        if(currentUser != null) {
            if(currentUser.getEmail() != null) {
                if(currentUser.getEmail().equals("admin@mail.example")) {
                    copyButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // Registered before any extraction can begin, so no extractor result is delivered without
        // a listener.
        sourceLoader.setOnExtractListener(new VideoLoadCallback(this));
        if(!contentUrl.contains("fembed.com") && !contentUrl.contains("ok.ru") && !contentUrl.contains("drive.google.com")) {
            Intent origin = new Intent(this, LoaderSourceActivity.class);
            origin.putExtra("extra_url", contentUrl);
            origin.putExtra("poster", posterUrl);
            // Request code 0 is the value onActivityResult checks before reading the returned
            // link.
            startActivityForResult(origin, 0);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {

            // interstitialAd is only created on this branch, and loadAdRequest depends on it being
            // non-null.
            setupAds();
        }

    }

    /**
     * The ad listener is attached before loadAdRequest, so load events from that first request
     * reach LoaderAdListener.
     */
    private void setupAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(appSettings.getInterstitialAdUnitId());
        interstitialAd.setAdListener(new LoaderAdListener(this));

        loadAdRequest();
    }

    /**
     * The reference is passed in instead of read from the field; Firebase reruns the
     * PlayCountTransaction handler whenever the stored value changed concurrently.
     */
    void incrementPlayCount(DatabaseReference statisticsRef) {

        statisticsRef.runTransaction(new PlayCountTransaction(this));
    }

    String videoLink;
    String referrer;
    String contentUrl;
    String contentTitle;
    String posterUrl;

    /**
     * A null result is handled like a result without a URL and shows the error. The cookie only
     * replaces referrer when it is non-null, so an earlier value survives. For example, a source
     * with url "u" and no cookie sets videoLink to "u", leaves referrer unchanged and shows the
     * buttons.
     */
    void handleVideoResult(VideoSource result) {
        progressBar.setVisibility(View.GONE);

        String link = null;
        String src = null;
        if (result != null) {
            link = result.getUrl();
            src = result.getCookie();
        }
        if(src != null) {
            referrer = src;
        }
        if (link != null) {
            videoLink = link;

            showPlayButtons();
        } else {
            showError();
        }
    }

    void showQualityDialog(ArrayList<VideoSource> results) {
        statusText.setVisibility(View.GONE);
        // Labels are filled in the same order as results, so a checked index in the dialog maps
        // directly back to results.get(index); the first entry is preselected.
        final CharSequence[] qualityLabels = new CharSequence[results.size()];

        for (int i = 0; i < results.size(); i++) {
            qualityLabels[i] = results.get(i).getQuality();
        }

        new AlertDialog.Builder(this)
                .setTitle("Elegir calidad de vídeo")
                .setSingleChoiceItems(qualityLabels, 0, new QualitySelectListener(this))
                .setPositiveButton("OK", new VideoQualityPickListener(this, results))
                .show();
    }

    /**
     * The plugin URI is built by plain concatenation of link, title and poster with "?8" and "=8"
     * separators and no encoding. If the target package is absent, startActivity throws and the
     * install dialog is shown instead; the activity only finishes after a successful launch.
     */
    void sendToSmartTv(final Activity activity, final String videoLink) {
        try {
            Uri uri = Uri.parse("http://groovy.pl/plugin/" + videoLink + "?8" + contentTitle + "=8" + posterUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.butaca.groovy.smart");
            activity.startActivity(intent);
            finish();
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Groovy TV Control");
            builder.setMessage("Debe instalar la aplicación de Groovy para enviar contenido a su Smart TV")
                    .setCancelable(true)
                    .setPositiveButton("Instalar",
                            new GroovyTvInstallListener(this, activity));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Same flow as sendToSmartTv with a different target package and dialog text.
     */
    void sendToChromecast(final Activity activity, final String videoLink) {
        try {
            Uri uri = Uri.parse("http://groovy.pl/plugin/" + videoLink + "?8" + contentTitle + "=8" + posterUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.butaca.plugincc");
            activity.startActivity(intent);
            finish();
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Chromecast Control");
            builder.setMessage("Necesita instalar el plugin de Groovy para enviar contenido a su dispositivo Chromecast.")
                    .setCancelable(true)
                    .setPositiveButton("Instalar",
                            new ChromecastInstallListener(this, activity));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Items come from the plugins_tv array resource. TvAppSelectListener tracks the checked item,
     * and TvSendListener acts on it with videoLink when Enviar is pressed.
     */
    final void showTvAppChooser(final Activity activity, final String videoLink) {
        final String[] tvPackages = getResources().getStringArray(R.array.plugins_tv);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Seleccionar aplicación");

        builder.setSingleChoiceItems(tvPackages, 0, new TvAppSelectListener(this));

        builder.setPositiveButton("Enviar", new TvSendListener(this, activity, videoLink));

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Items come from the app_dl array with the first entry preselected; confirm and cancel are
     * handled by their own listener classes.
     */
    final void showDownloadChooser(final Activity activity, final String videoLink) {
        final String[] dlModes = getResources().getStringArray(R.array.app_dl);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Elegir modo de descarga");

        builder.setSingleChoiceItems(dlModes, 0, new DownloadModeSelectListener(this));
        builder.setPositiveButton("Seleccionar", new DownloadConfirmListener(this, videoLink, activity))
                .setNegativeButton(android.R.string.cancel, new DownloadCancelListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The launch goes through this activity rather than the activity argument, which is only used
     * to build the fallback dialog.
     */
    final void sendToWebVideoCast(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/x-matroska");
            intent.setPackage(webVideoCastPackage);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setIcon(R.drawable.wvc);
            builder.setTitle("Instalar Web Video Cast");
            builder.setMessage("Debe instalar la aplicación Web Video Cast para enviar este contenido a su Smart TV")
                    .setCancelable(true)
                    .setPositiveButton("Instalar",
                            new WebVideoCastInstallListener(this, activity));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Items come from the other_player array; PlayerConfirmListener receives the link and the
     * userAgent value for the chosen player.
     */
    final void showPlayerChooser(final Activity activity, final String link, final String userAgent) {
        final String[] playerPackages = getResources().getStringArray(R.array.other_player);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Seleccionar reproductor");

        builder.setSingleChoiceItems(playerPackages, 0, new PlayerSelectListener(this));
        builder.setPositiveButton("OK", new PlayerConfirmListener(this, link, userAgent, activity));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * When neither player package is installed, the store page opens through the market scheme,
     * falling back to the web store URL if no app handles it, and nothing plays. When both are
     * installed, the pro package and its activity win. A non-null cookie goes in a "headers"
     * name/value array with secure_uri set. Failures are only logged under "errorMx".
     */
    void playWithMxPlayer(String link, String cookie) {
        String mxPackage = "com.mxtech.videoplayer.ad";
        boolean isMxInstalled = isPackageInstalled("com.mxtech.videoplayer.ad");
        boolean isMxProInstalled = isPackageInstalled("com.mxtech.videoplayer.pro");

        if(!isMxInstalled && !isMxProInstalled) {
            // Show play store
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
            }
            return;
        }

        String activityName;
        if(isMxProInstalled) {
            activityName = "com.mxtech.videoplayer.ActivityScreen";
            mxPackage = "com.mxtech.videoplayer.pro";
        } else {
            activityName = "com.mxtech.videoplayer.ad.ActivityScreen";
        }

        try {
            Intent pass = new Intent(Intent.ACTION_VIEW);
            pass.setDataAndType(Uri.parse(link), "application/x-mpegURL");
            pass.setPackage(mxPackage);
            // setClassName pins an explicit component, so the intent can only resolve to that
            // player's screen and no chooser appears.
            pass.setClassName(mxPackage, activityName);

            if (cookie != null) {
                pass.putExtra("headers", new String[]{"cookie", cookie});
                pass.putExtra("secure_uri", true);
            }
            startActivity(pass);
        } catch (Exception e) {
            e.fillInStackTrace();
            Log.d("errorMx", e.getMessage());
        }
    }

    final void openInDownloadApp(final Activity activity, final String link, final String downloadPackage) {
        // Any package other than idmPackage gets the adm icon, including unknown packages.
        String appIcon = downloadPackage.equals(idmPackage) ? "idm" : "adm";
        // The drawable is resolved before the try block so the fallback dialog can use it.
        Drawable appIconDrawable = ContextCompat.getDrawable(this, appIcon.equals("idm") ? R.drawable.idm : R.drawable.adm);
        try {
            Intent pass = new Intent(Intent.ACTION_VIEW);
            pass.setDataAndType(Uri.parse(link), "video/mp4");
            pass.setPackage(downloadPackage);
            startActivity(pass);
            finish();
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setIcon(appIconDrawable);
            builder.setTitle("Aplicación no instalada");
            builder.setMessage("Debe instalar la aplicación de gestor de descargas para guardar este contenido en su dispositivo.")
                    .setCancelable(true)
                    .setPositiveButton("Instalar",
                            new AdmInstallListener(this, downloadPackage, activity));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Precondition: setupAds has created interstitialAd; this only builds a default request and
     * starts loading it.
     */
    final void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Visibility here mirrors showError. invalidateOptionsMenu makes the activity rebuild its
     * options menu for the new state.
     */
    private void showPlayButtons() {
        playButton.setVisibility(View.VISIBLE);
        downloadButton.setVisibility(View.VISIBLE);
        ccButton.setVisibility(View.VISIBLE);
        tvButton.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.GONE);
        reportButton.setVisibility(View.GONE);

        invalidateOptionsMenu();
    }


    private void showError() {
        statusText.setText("Hubo un error al obtener el vídeo. Reportar problema al administrador.");
        playButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        tvButton.setVisibility(View.GONE);
        ccButton.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        reportButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        invalidateOptionsMenu();
    }

    /**
     * Installed variants are tried in order: ".pay", then the base package, then ".old". Example:
     * with only the ".old" variant present, it receives the intent. With none present, the store
     * page for the base package opens. The value passed as userAgent is put under four cookie key
     * spellings so whichever key the app reads finds it.
     */
    public void playWithAdm(String link, String userAgent) {
        String downloader = admPackage;
        boolean isAdmInstalled = isPackageInstalled(admPackage);
        boolean isAdmProInstalled = isPackageInstalled(admPackage + ".pay");
        boolean isIdmOldInstalled = isPackageInstalled(admPackage + ".old");

        if(!isAdmInstalled && !isAdmProInstalled && !isIdmOldInstalled) {
            // Show play store
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + admPackage)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + admPackage)));
            }
            return;
        }

        if(isAdmProInstalled) {
            downloader = admPackage + ".pay";
        } else if (isAdmInstalled) {
            downloader = admPackage;
        } else {
            downloader = admPackage + ".old";
        }

        try {
            Intent pass = new Intent(Intent.ACTION_VIEW);
            pass.setDataAndType(Uri.parse(link), "application/x-mpegURL");
            pass.setPackage(downloader);

            if (userAgent != null) {
                pass.putExtra("Cookie", userAgent);
                pass.putExtra("Cookies", userAgent);
                // Lowercase
                pass.putExtra("cookie", userAgent);
                pass.putExtra("cookies", userAgent);
            }
            startActivity(pass);
        } catch (Exception e) {
            /**
             * If code make it here, meaning it catched exception, then don't do anything!
             */
        }
    }

    /**
     * Existence is decided by whether getPackageInfo throws NameNotFoundException; the
     * GET_ACTIVITIES flag only affects what the returned info holds.
     */
    public boolean isPackageInstalled(String packagename) {
        try {
            getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    final void startDownload() {
        int permissionCheck = 0;
        // Below Android M, storage permission is granted at install time, so permissionCheck stays
        // 0, the value of PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionCheck == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            String title = contentTitle != null ? contentTitle : "video";
            // Only spaces are replaced in the file name. For example, "My Film" is saved as
            // "My_Film.mp4", while the notification title keeps the spaces; without a title the
            // file is "video.mp4".
            title = title.replace(" ", "_");


            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(videoLink);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Either Wi-Fi or mobile data may carry the download, but setAllowedOverRoaming(false)
            // blocks it while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle(contentTitle);
            request.setMimeType("video/mp4");
            request.setDescription("Descargando vídeo...");
            // The sanitized title becomes the file name in the public Downloads directory, with
            // ".mp4" always appended.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".mp4");
            // The system notification stays visible while downloading and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            downloadId = downloadManager.enqueue(request);

            AppUtils.showToast(this, "Descargando " + contentTitle + "...");
        } else {
            // Request code 112 is matched in onRequestPermissionsResult, which reopens the
            // download chooser instead of enqueuing directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }

    protected void configureActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when no toolbar has been set as the action bar.
        if (actionBar != null) {
            // hide the default home button
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * No package is set, so the system resolves any app that handles the matroska type; when none
     * does, startActivity throws and a toast is shown. The activity stays open either way.
     */
    final void playInExternalApp(final Activity activity, final String videoLink) {
        try {
            Intent pass = new Intent(Intent.ACTION_VIEW);
            pass.setDataAndType(Uri.parse(videoLink), "video/x-matroska");
            activity.startActivity(pass);
        } catch (Exception e) {
            AppUtils.showToast(activity, "No tiene instalado una aplicación para reproducir el video.");
        }
    }

    /**
     * When offline, extraction is never started: a toast is shown and the activity closes.
     */
    final void checkConnectionAndLoad() {
        if (NetworkUtils.isConnect(this)) {
            sourceLoader.extract(contentUrl);
        } else {
            AppUtils.showToast(this, "Revisar su conexión a internet.");
            finish();
        }
    }

    /**
     * appVersion is reused to hold the whole message body. If the package lookup fails, it stays
     * null and the email text is empty, since the body is only built after versionName is read.
     */
    void sendReportEmail(Context context) {
        String appVersion = null;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
            String deviceDetails = "\n\n-----------------------------\n" +
                    "Por favor no eliminar esta información\n";
            deviceDetails += " Device OS: Android \n";
            deviceDetails += " Device OS version: " +
                    Build.VERSION.RELEASE + "\n";
            deviceDetails += " App Version: " + appVersion + "\n";
            deviceDetails += " Device Brand: " + Build.BRAND + "\n";
            deviceDetails += " Device Model: " + Build.MODEL + "\n";
            deviceDetails += " Device Manufacturer: " + Build.MANUFACTURER + "\n";
            // The title and source URL go into the body so the report identifies the content that
            // failed.
            deviceDetails += " Enlace: " + contentTitle + " (" + contentUrl + ")";
            appVersion = deviceDetails;
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.showToast(context, e.getMessage());
        }

        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{appSettings.getSupportEmail()});
        // The subject uses a fixed version string instead of the versionName read above.
        email.putExtra(Intent.EXTRA_SUBJECT, "Play! Go v." + "1.3.6" + " (Reporte)");
        email.putExtra(Intent.EXTRA_TEXT, appVersion);

        // createChooser asks the user to pick an email client each time instead of using a
        // default.
        context.startActivity(Intent.createChooser(email, context.getString(R.string.choose_email_client)));

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only request code 0 is handled, and result codes other than RESULT_OK and RESULT_CANCELED
     * are ignored. On RESULT_OK the link comes from the "link_v" extra, and referrer is left
     * unchanged. For example, a returned link shows the play buttons, while a cancel shows the
     * error and report button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 0) {
            if(resultCode == RESULT_OK) {
                videoLink = data.getExtras().getString("link_v");
                progressBar.setVisibility(View.GONE);
                linkResolved = true;
                resultReceived = true;
                showPlayButtons();
            }

            if(resultCode == RESULT_CANCELED) {
                linkResolved = false;
                resultReceived = true;
                showError();
            }
        }
    }

    /**
     * Set true in both result branches of onActivityResult.
     */
    private boolean resultReceived = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == 112) {
            // An empty grantResults array, delivered when the permission request is interrupted,
            // is handled as a denial.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showDownloadChooser(LoaderActivity.this, videoLink);
            } else {
                AppUtils.showToast(this, "No se le permitió guardar archivos a su almacenamiento. No podrá descargar contenido de Groovy.");
            }
        }

    }
}
