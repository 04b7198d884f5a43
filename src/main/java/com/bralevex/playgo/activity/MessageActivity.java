/*
 * Shows the update screen, whose single button opens the store page for this app's own package
 * name, so the listing reached is the installed app's.
 */
package com.bralevex.playgo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bralevex.playgo.R;
import com.bralevex.playgo.utils.AppUtils;

/**
 * Update screen, started by DrawerActivity when the remote version code is above the app's own.
 */
public class MessageActivity extends AppCompatActivity {

    Button _update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        this._update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openStore(MessageActivity.this, getPackageName());
            }
        });
    }
}
