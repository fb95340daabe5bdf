package com.selrodor.live.fragments;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.selrodor.live.CUEActivity;
import com.selrodor.live.model.CUEData;

/**
 * Home of version 2.0: the web show of the CUE data in the activity's web view (with the cueSDK
 * bridge) over the light show screen. The page is loaded again only when its URL changes.
 */
public class CUEHomeWebFragment extends CUELightShowFragment {

    @Override
    public void onCUEDataUpdate(CUEData cueData) {
        super.onCUEDataUpdate(cueData);
        String url = cueData.getWebShowUrl();
        if (TextUtils.isEmpty(url) || !isAdded()) return;

        CUEActivity activity = (CUEActivity) requireActivity();
        WebView webView = activity.getShowWebView();
        if (webView.getParent() != mContentContainer) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            mContentContainer.addView(webView, 0);
        }
        if (!url.equals(activity.curUrl)) {
            activity.curUrl = url;
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        WebView webView = ((CUEActivity) requireActivity()).getShowWebView();
        if (webView.getParent() == mContentContainer) {
            mContentContainer.removeView(webView);
        }
        super.onDestroyView();
    }
}
