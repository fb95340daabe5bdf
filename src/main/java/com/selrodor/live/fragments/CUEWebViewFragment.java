/*
 * Shows one web page of the custom menu, with its title in the toolbar. newInstance stores the URL
 * and title in the arguments, which survive recreation, and onViewCreated reads them back to fill
 * the toolbar and load the page. Back steps through the page's history before leaving.
 */
package com.selrodor.live.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.databinding.CueFragmentWebviewBinding;

/**
 * A web page of the CUE data's custom menu.
 */
public class CUEWebViewFragment extends CUEDataFragment {
    private static final String ARG_URL = "arg:url";
    private static final String ARG_TITLE = "arg:title";

    private CueFragmentWebviewBinding mBinding;

    public static CUEWebViewFragment newInstance(String url, String title) {
        CUEWebViewFragment fragment = new CUEWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CueFragmentWebviewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        mBinding.cueToolbarTitle.setText(args.getString(ARG_TITLE));
        // Pages get JavaScript and DOM storage; the plain WebViewClient keeps links loading in
        // this view instead of handing them to an outside browser.
        mBinding.cueWebview.getSettings().setJavaScriptEnabled(true);
        mBinding.cueWebview.getSettings().setDomStorageEnabled(true);
        mBinding.cueWebview.setWebViewClient(new WebViewClient());
        String url = args.getString(ARG_URL);
        // A null URL leaves the page blank, with only the title shown.
        if (url != null) {
            mBinding.cueWebview.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        super.onDestroyView();
    }

    /**
     * Back goes back in the page's history first.
     */
    @Override
    public boolean onBackPressed() {
        // Guarded because back can arrive after the view is gone. For example, after opening page
        // A and then page B, the first back shows A and the next returns false, so back is then
        // handled through onBackPressedPopToLightShow.
        if (mBinding != null && mBinding.cueWebview.canGoBack()) {
            mBinding.cueWebview.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressedPopToLightShow() {
        return true;
    }
}
