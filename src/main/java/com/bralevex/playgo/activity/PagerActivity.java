/*
 * Builds a screen for one show: the toolbar takes the "title" extra and shows an Up arrow. On
 * first creation a TemporadasFragment built from the id, title and poster extras goes into the
 * container.
 */
package com.bralevex.playgo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.bralevex.playgo.R;
import com.bralevex.playgo.fragment.TemporadasFragment;

/**
 * Seasons and episodes of one show; started with its "id", "title" and "poster".
 */
public class PagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        String title = getIntent().getStringExtra("title");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Skipped on restore, because the fragment manager brings back the fragment it had and a
        // second one would be placed on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, TemporadasFragment.newInstance(getIntent().getStringExtra("id"), title, getIntent().getStringExtra("poster")))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate finishes this screen; the call still falls through to
        // the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
