/*
 * Shows the play counter of one film. The film id is kept in the arguments, so a recreated
 * fragment reads the same database node. onCreateView finds the counter text and registers a
 * PlayCountListener on that node, which as a value event listener receives the current value and
 * each later change.
 */
package com.bralevex.playgo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.bralevex.playgo.R;

/**
 * Play counter of one film, read from "statistics/<id>" of the database.
 */
public class StatisticsFragment extends Fragment {
    TextView countView;

    public static StatisticsFragment newInstance(String filmId) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle args = new Bundle();
        args.putString("id", filmId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_statistics, container, false);
        countView = (TextView) v.findViewById(R.id.count_text);
        // Without arguments no listener is attached, and the counter text keeps its layout value.
        if (getArguments() != null) {
            FirebaseDatabase.getInstance().getReference().child("statistics").child(getArguments().getString("id")).addValueEventListener(new PlayCountListener(this));
        }
        return v;
    }
}
