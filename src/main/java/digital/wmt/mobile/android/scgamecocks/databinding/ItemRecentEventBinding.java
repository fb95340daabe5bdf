/*
 * Binds the item_recent_event layout and keeps references to an inner itemRoot container, a logo
 * image, and date, score, sport and title text views. inflate builds the tree and hands it to
 * bind. bind finds the six children by id in field order, stops at the first one that is absent
 * and throws with that id's resource name. Because the lookups search only below the root,
 * itemRoot is a view nested under the root, separate from what getRoot returns.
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

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * ViewBinding for res/layout/item_recent_event.xml.
 */
public final class ItemRecentEventBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * A nested LinearLayout found by id, not the same object as rootView, even though both have
     * the same class.
     */
    @NonNull public final LinearLayout itemRoot;
    @NonNull public final AppCompatImageView ivLogo;
    @NonNull public final AppCompatTextView tvDate;
    @NonNull public final AppCompatTextView tvScore;
    @NonNull public final AppCompatTextView tvSport;
    @NonNull public final AppCompatTextView tvTitle;

    private ItemRecentEventBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemRoot, @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvScore,
            @NonNull AppCompatTextView tvSport, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.ivLogo = ivLogo;
        this.tvDate = tvDate;
        this.tvScore = tvScore;
        this.tvSport = tvSport;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The returned root has to be added to a container
     * by the caller.
     */
    @NonNull
    public static ItemRecentEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recent_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind accepts any View. A view that is not a ViewGroup has no children to search, so the
     * first lookup returns null and the method throws naming item_root.
     */
    @NonNull
    public static ItemRecentEventBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_root;
            LinearLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemRoot == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_score;
            AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_sport;
            AppCompatTextView tvSport = ViewBindings.findChildViewById(rootView, id);
            if (tvSport == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Six lookups have succeeded by this point. A root of the wrong ViewGroup class still
            // fails here on the LinearLayout cast.
            return new ItemRecentEventBinding((LinearLayout) rootView, itemRoot, ivLogo, tvDate,
                    tvScore, tvSport, tvTitle);
        }
        // id names the first view in field order that was not found, for example tv_score when the
        // score view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
