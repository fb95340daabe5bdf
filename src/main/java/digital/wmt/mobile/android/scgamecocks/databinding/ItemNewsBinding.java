/*
 * Binds the item_news layout and gives direct access to its cover image, play icon, title and
 * subtitle. inflate builds the view tree and passes it to bind. bind finds each child by id, in
 * the order cover, play, subtitle, title, and throws for the first one that is not present. The
 * finished binding keeps the root as a LinearLayout, which bind obtains by casting the view it was
 * given.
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

/**
 * Instances come only from bind, because the constructor is private, and no field can be
 * reassigned afterwards.
 */
public final class ItemNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivCover,
            @NonNull AppCompatImageView ivPlay, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The method attaches through addView after inflating instead of letting the inflater attach.
     * This way it works with the layout's own root rather than the parent the inflater would
     * otherwise return, and bind runs on that root.
     */
    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull View rootView) {
        int id;
        // The block exits early on the first null. Reaching the return means all four views were
        // found.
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

            return new ItemNewsBinding((LinearLayout) rootView, ivCover, ivPlay, tvSubtitle, tvTitle);
        }
        // Thrown as a NullPointerException carrying the resource name of the missing id, so the
        // message states which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
