/*
 * Shows a web page inside a fragment. The URL travels in the arguments bundle set by newInstance,
 * so a fragment the system recreates loads the same page.
 */
package com.bralevex.playgo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralevex.playgo.R;

public class CommentsFragment extends Fragment {

    public static CommentsFragment newInstance(String url) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_comments, container, false);
        WebView webView = (WebView) v.findViewById(R.id.comments_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Without arguments no page is loaded and the WebView stays blank.
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
        return v;
    }
}
