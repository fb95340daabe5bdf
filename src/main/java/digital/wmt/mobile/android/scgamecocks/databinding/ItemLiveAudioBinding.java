/*
 * Wraps the view tree of the item_live_audio layout and holds typed references to its play button,
 * its cover image, and its title and subtitle text views, so callers can reach them without
 * searching the tree again. The inflate overloads build the tree and hand it to bind. bind looks
 * up each required child by id and either returns a binding or throws, naming the first id it
 * could not find. All fields are final and set once in the private constructor, so a binding stays
 * tied to the tree it was bound to.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * ViewBinding for res/layout/item_live_audio.xml.
 */
public final class ItemLiveAudioBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed as FrameLayout because bind casts the
     * passed view to that class, so the layout's outer element must be a FrameLayout or a
     * subclass.
     */
    @NonNull private final FrameLayout rootView;

    @NonNull public final AppCompatImageView btnPlay;
    @NonNull public final ShapeableImageView ivCover;
    @NonNull public final AppCompatTextView tvSubtitle;
    @NonNull public final AppCompatTextView tvTitle;

    private ItemLiveAudioBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnPlay,
            @NonNull ShapeableImageView ivCover, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.ivCover = ivCover;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container
     * and nothing is attached.
     */
    @NonNull
    public static ItemLiveAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always giving false lets the inflater build layout params for the
        // parent's type without attaching the view. Attaching is then done by the explicit addView
        // below, which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_live_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveAudioBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block. Because id is set just before each
        // lookup, the exception below names the view that was missing.
        missingId: {
            id = R.id.btn_play;
            AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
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

            return new ItemLiveAudioBinding((FrameLayout) rootView, btnPlay, ivCover, tvSubtitle, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
