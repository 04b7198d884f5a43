/*
 * Splash screen that runs the progress animation, asks once for any denied runtime permissions,
 * then checks the network. With a connection, AuthCheckTask runs 3 s later and picks maintenance,
 * login, or an interstitial ad followed by the drawer. Without one, a non-cancelable dialog offers
 * a retry. The ad runnable goes through mHandler, and onDestroy removes it from there.
 */
package com.bralevex.playgo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bralevex.playgo.DrawerActivity;
import com.bralevex.playgo.R;
import com.bralevex.playgo.data.AppPreferences;
import com.bralevex.playgo.utils.NetworkUtils;
import com.bralevex.playgo.utils.PermissionUtils;
import com.bralevex.playgo.utils.SystemBarUtils;

import java.util.Timer;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set after the first permission result, so later resumes skip the request and go on to the
     * network check.
     */
    private boolean permissionRequested = false;
    AppPreferences preferences;
    Handler mHandler;
    InterstitialAd interstitialAd;
    ProgressBar progress_bar;
    /**
     * Created in initHandlers, posted by AuthCheckTask, and removed from mHandler in onDestroy.
     */
    Runnable adLoader;

    private void initHandlers() {
        this.mHandler = new Handler();
        this.adLoader = new AdLoadRunnable(this);
    }

    /**
     * Requires interstitialAd to exist already; AdLoadRunnable builds it just before calling this.
     */
    final void loadAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    final void openService() {
        startActivity(new Intent(this, ActivityService.class));
        finish();
    }

    final void scheduleDelayedCheck() {
        // The new Handler is bound to the calling thread's looper, and SplashStartTask runs 2 s
        // later.
        new Handler().postDelayed(new SplashStartTask(this), 2000);
    }

    private void startTimerCheck() {
        // Timer tasks run on the Timer's own thread, so AuthCheckTask runs off the main thread.
        new Timer().schedule(new AuthCheckTask(this), 3000L);
    }

    final void checkConnectionAndStart() {
        if (NetworkUtils.isConnect(this)) {
            startTimerCheck();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Advances by 2 every 50 ms and wraps past max. With a max of 100, 100 + 2 = 102 wraps to 0,
     * so one sweep is 51 ticks, about 2.5 s. The loop ends once the screen is destroyed.
     */
    final void animateProgress() {
        if (isDestroyed()) {
            return;
        }
        int progressPlus = this.progress_bar.getProgress() + 2;
        if (progressPlus > this.progress_bar.getMax()) {
            progressPlus = 0;
        }
        this.progress_bar.setProgress(progressPlus);
        new Handler().postDelayed(new ProgressTickRunnable(this), 50);
    }

    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_no_internet);
        builder.setMessage(R.string.msg_no_internet);
        // Not cancelable, so back or a tap outside cannot dismiss it; only the retry button,
        // handled by SplashDialogListener, closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.TRY_AGAIN, new SplashDialogListener(this));
        builder.show();
    }

    public void goToDrawer() {
        startActivity(new Intent(this, DrawerActivity.class));
        // Finishing removes the splash from the back stack, so back from the drawer does not
        // return here.
        finish();
    }

    public void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must come before animateProgress, which reads progress_bar on its first tick.
        ButterKnife.bind(this);
        this.preferences = new AppPreferences(this);
        this.preferences.getRemoteConfig().fetchConfig(this);
        animateProgress();
        initHandlers();
    }

    @Override
    public void onDestroy() {
        // Drops a pending ad load so it cannot build an ad for a screen that is gone.
        this.mHandler.removeCallbacks(this.adLoader);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 200 matches the request code used in onResume.
        if (requestCode == 200) {
            for (String permission : permissions) {
                // On API 23+ the stored value is the negated rationale flag. A granted permission,
                // or one denied with "don't ask again", makes the rationale call return false, so
                // true is stored. Below 23, true is always stored.
                this.preferences.setBoolean(permission, Build.VERSION.SDK_INT >= 23 ? !shouldShowRequestPermissionRationale(permission) : true);
            }
            // The permission dialog pauses the screen, so onResume runs again afterwards. With
            // this flag set, it then goes straight to the network check.
            this.permissionRequested = true;
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onResume() {
        super.onResume();
        // When nothing is denied, no request is made and this same resume goes on to the network
        // check.
        if (SystemBarUtils.needRequestPermission() && !this.permissionRequested) {
            String[] deniedPermissions = PermissionUtils.getDeniedPermission(this);
            if (deniedPermissions.length != 0) {
                requestPermissions(deniedPermissions, 200);
                return;
            }
        }
        checkConnectionAndStart();
    }
}
