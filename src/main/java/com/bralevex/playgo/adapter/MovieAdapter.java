package com.bralevex.playgo.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.bralevex.playgo.activity.DetailShowActivity;
import com.bralevex.playgo.model.StreamInfo;

import java.util.List;

/**
 * The series grid: the same items and filter as CategoryAdapter, opening the show's detail.
 */
public class MovieAdapter extends CategoryAdapter {

    public MovieAdapter(List<StreamInfo> items, Activity activity, FragmentManager fragmentManager) {
        super(items, activity, fragmentManager);
    }

    @Override
    void open(StreamInfo item) {
        DetailShowActivity.start(activity, item.getId(), item.getName());
    }
}
