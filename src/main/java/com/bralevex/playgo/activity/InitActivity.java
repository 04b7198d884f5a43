/*
 * Startup screen that asks Google Play services to make itself available, for example by prompting
 * an update. It passes the outcome of that task to InitTaskCompleteListener. goToSplash opens the
 * splash screen and finishes this one, so back does not return here.
 */
package com.bralevex.playgo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.gms.common.GoogleApiAvailability;
import com.bralevex.playgo.R;

public class InitActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);
        ButterKnife.bind(this);
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        api.isGooglePlayServicesAvailable(this);
        // The task completes whether or not the services become available;
        // InitTaskCompleteListener receives it either way.
        api.makeGooglePlayServicesAvailable(this).addOnCompleteListener(new InitTaskCompleteListener(this));
    }

    public void goToSplash() {
        Intent myIntent = new Intent(this, SplashActivity.class);
        startActivity(myIntent);
        finish();
    }
}
