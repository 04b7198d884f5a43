/*
 * Minimal activity that only sets the activity_service layout as its screen and holds no state or
 * behavior.
 */
package com.bralevex.playgo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bralevex.playgo.R;

public class ActivityService extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
    }
}
