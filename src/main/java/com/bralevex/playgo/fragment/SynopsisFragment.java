/*
 * Shows one block of text in the synopsis layout: newInstance stores the text in the arguments
 * bundle under "text", and onCreateView reads it back into the text view when the view is built.
 */
package com.bralevex.playgo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevex.playgo.R;

public class SynopsisFragment extends Fragment {

    public static SynopsisFragment newInstance(String text) {
        SynopsisFragment fragment = new SynopsisFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_synopsis, container, false);
        // Without arguments, for example when the fragment is created other than through
        // newInstance, the layout keeps its default text.
        if (getArguments() != null) {
            ((TextView) v.findViewById(R.id.synopsis_text)).setText(getArguments().getString("text"));
        }
        return v;
    }
}
