/*
 * Binds the item_plus_recommendation layout and holds its cover image and title text. inflate
 * creates the views from the layout and passes them to bind. bind finds both children by id and
 * throws, naming the id, if either is absent; it then casts the root to LinearLayout.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * ViewBinding for res/layout/item_plus_recommendation.xml.
 */
public final class ItemPlusRecommendationBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final ShapeableImageView ivCover;
    @NonNull public final AppCompatTextView tvTitle;

    /**
     * Private, so instances exist only after bind has found both views.
     */
    private ItemPlusRecommendationBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView ivCover, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlusRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. addView with no index places the item
     * after the parent's existing children.
     */
    @NonNull
    public static ItemPlusRecommendationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_plus_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlusRecommendationBinding bind(@NonNull View rootView) {
        int id;
        // If iv_cover is missing, the block is left before tv_title is checked, so only the first
        // missing id is reported.
        missingId: {
            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemPlusRecommendationBinding((LinearLayout) rootView, ivCover, tvTitle);
        }
        // The message uses the resource name of id, so a missing title reads as the tv_title entry
        // rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
