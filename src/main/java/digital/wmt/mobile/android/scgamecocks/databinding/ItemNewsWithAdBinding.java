/*
 * Binds the item_news_with_ad layout: a news entry with cover, play icon, title and subtitle, plus
 * an ad area made of a FrameLayout container and a WebView. Unlike the dark variant, newsRoot here
 * is a LinearLayout found by id below the root, so it is a different view from the one getRoot
 * returns. inflate builds the tree and calls bind. bind checks seven ids in turn and throws for
 * the first absent one.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemNewsWithAdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * adView is looked up from the root, not from this container, so nothing in bind requires
     * adView to be nested inside it.
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * The binding only holds this WebView. It loads nothing into it and never destroys it, so any
     * content loading and cleanup happen in the code that uses the binding.
     */
    @NonNull
    public final WebView adView;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final AppCompatImageView ivPlay;

    /**
     * Found through findChildViewById, which searches under the root and never matches the root
     * itself, so this is a descendant distinct from rootView.
     */
    @NonNull
    public final LinearLayout newsRoot;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemNewsWithAdBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull WebView adView,
            @NonNull ShapeableImageView ivCover, @NonNull AppCompatImageView ivPlay,
            @NonNull LinearLayout newsRoot, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adView = adView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.newsRoot = newsRoot;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsWithAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. With false, parent is used only so the
     * inflater can create matching layout params for the root.
     */
    @NonNull
    public static ItemNewsWithAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_with_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsWithAdBinding bind(@NonNull View rootView) {
        int id;
        // The ad views are checked first. For example, a layout missing both ad_view and tv_title
        // reports ad_view.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.ad_view;
            WebView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_play;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.news_root;
            LinearLayout newsRoot = ViewBindings.findChildViewById(rootView, id);
            if (newsRoot == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All seven views are known to be non-null here, and only the root still depends on
            // the LinearLayout cast succeeding.
            return new ItemNewsWithAdBinding((LinearLayout) rootView, adContainer, adView, ivCover,
                ivPlay, newsRoot, tvSubtitle, tvTitle);
        }
        // id holds the last id tried, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
