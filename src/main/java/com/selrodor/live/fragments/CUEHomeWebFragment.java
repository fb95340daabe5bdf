package com.selrodor.live.fragments;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.selrodor.live.CUEActivity;
import com.selrodor.live.model.CUEData;

/**
 * Home of version 2.0: the web show of the CUE data in the activity's web view (with the cueSDK
 * bridge) laid over the light show screen. The page is loaded again only when its URL changes.
 */
public class CUEHomeWebFragment extends CUELightShowFragment {

    @Override
    public void onCUEDataUpdate(CUEData cueData) {
        super.onCUEDataUpdate(cueData);
        String url = cueData.getWebShowUrl();
        ViewGroup root = (ViewGroup) getView();
        if (TextUtils.isEmpty(url) || root == null) return;

        CUEActivity activity = (CUEActivity) requireActivity();
        WebView webView = activity.getShowWebView();
        if (webView.getParent() != root) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            root.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (!url.equals(activity.curUrl)) {
            activity.curUrl = url;
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        WebView webView = ((CUEActivity) requireActivity()).getShowWebView();
        if (webView.getParent() == getView()) {
            ((ViewGroup) getView()).removeView(webView);
        }
        super.onDestroyView();
    }
}
