/*
 * Fragment with an empty-state layout and text view, which CastFragment_ViewBinding assigns.
 */
package com.bralevex.playgo.fragment;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevex.playgo.model.StreamInfo;

import java.util.ArrayList;
import java.util.List;

public class CastFragment extends Fragment {

    /**
     * Static, so every instance shares one list.
     */
    static List<StreamInfo> cast = new ArrayList<>();

    LinearLayout mNoMessages;

    TextView mNoMessagesText;
}
