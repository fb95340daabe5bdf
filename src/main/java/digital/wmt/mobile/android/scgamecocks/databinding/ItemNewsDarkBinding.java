/*
 * Binds the item_news_dark layout, which has the same cover, play icon, title and subtitle views
 * as the plain news item and adds a newsRoot reference. bind looks up the four child views by id
 * and fills newsRoot from the root view itself, so newsRoot and getRoot() return the same object.
 * inflate creates the tree from the layout and feeds it to bind. A missing child makes bind throw
 * a NullPointerException naming that child's id.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import digital.wmt.mobile.android.scgamecocks.R;

public final class ItemNewsDarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final AppCompatImageView ivPlay;

    /**
     * The same object as rootView, so changing its layout params, background or visibility affects
     * the whole item, not an inner part.
     */
    @NonNull
    public final LinearLayout newsRoot;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemNewsDarkBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView ivCover, @NonNull AppCompatImageView ivPlay,
            @NonNull LinearLayout newsRoot, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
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
    public static ItemNewsDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params unless attachToParent is true. In that case it
     * must be non-null, because addView is called on it.
     */
    @NonNull
    public static ItemNewsDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsDarkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            // The news root is the layout's root view itself
            LinearLayout newsRoot = (LinearLayout) rootView;

            // No id is checked for newsRoot, so id still names iv_play until this lookup. If the
            // root is not a LinearLayout, the cast above fails with a ClassCastException rather
            // than the missing-view message. The root is cast rather than looked up because
            // findChildViewById searches only the root's children.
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

            // rootView is passed twice, once as the binding root and once as newsRoot, both
            // already cast to LinearLayout.
            return new ItemNewsDarkBinding((LinearLayout) rootView, ivCover, ivPlay, newsRoot,
                tvSubtitle, tvTitle);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
