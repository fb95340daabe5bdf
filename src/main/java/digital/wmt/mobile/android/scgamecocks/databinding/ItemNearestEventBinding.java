/*
 * Holds typed references to the eight views of the item_nearest_event layout: top and bottom logo
 * images and titles, plus date, weekday, time and status text views. Callers get a binding either
 * from inflate, which builds the tree from the layout resource, or from bind on a tree they
 * already have; both paths end in bind. bind checks the ids one by one, stops at the first that is
 * absent and throws a NullPointerException with that id's resource name, so a returned binding
 * holds no null view. The root is cast to LinearLayout, so the layout's outer element must be that
 * class or a subclass.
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
 * ViewBinding for res/layout/item_nearest_event.xml.
 */
public final class ItemNearestEventBinding implements ViewBinding {
    /**
     * Private, so the tree root is reached only through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppCompatImageView ivLogoBottom;
    @NonNull public final AppCompatImageView ivLogoTop;
    @NonNull public final AppCompatTextView tvDate;
    @NonNull public final AppCompatTextView tvStatus;
    @NonNull public final AppCompatTextView tvTime;
    @NonNull public final AppCompatTextView tvTitleBottom;
    @NonNull public final AppCompatTextView tvTitleTop;
    @NonNull public final AppCompatTextView tvWeekday;

    private ItemNearestEventBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLogoBottom, @NonNull AppCompatImageView ivLogoTop,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvStatus,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitleBottom,
            @NonNull AppCompatTextView tvTitleTop, @NonNull AppCompatTextView tvWeekday) {
        this.rootView = rootView;
        this.ivLogoBottom = ivLogoBottom;
        this.ivLogoTop = ivLogoTop;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitleBottom = tvTitleBottom;
        this.tvTitleTop = tvTitleTop;
        this.tvWeekday = tvWeekday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNearestEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly. The one-argument overload passes null and false, so it never reaches that call.
     */
    @NonNull
    public static ItemNearestEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_nearest_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNearestEventBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_logo_bottom;
            AppCompatImageView ivLogoBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoBottom == null) {
                break missingId;
            }

            id = R.id.iv_logo_top;
            AppCompatImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoTop == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title_bottom;
            AppCompatTextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBottom == null) {
                break missingId;
            }

            id = R.id.tv_title_top;
            AppCompatTextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTop == null) {
                break missingId;
            }

            id = R.id.tv_weekday;
            AppCompatTextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekday == null) {
                break missingId;
            }

            // The cast happens only after all eight lookups succeed. A root that holds all eight
            // views but is of another ViewGroup class fails here with a ClassCastException instead
            // of the missing-view message.
            return new ItemNearestEventBinding((LinearLayout) rootView, ivLogoBottom, ivLogoTop, tvDate,
                    tvStatus, tvTime, tvTitleBottom, tvTitleTop, tvWeekday);
        }
        // id still holds the value set before the failed lookup. getResourceName turns it into the
        // full resource name in package:id/name form, so the message points to the exact view the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
