/*
 * Holds final references to the views of the cue_fragment_instructions layout, so callers reach
 * each view through a field instead of searching the tree again. A caller either has inflate build
 * the layout from a LayoutInflater or passes an already inflated tree to bind. Both paths end in
 * bind, which looks up each required child by ID, casts the root to CoordinatorLayout and passes
 * everything to the constructor. The object keeps no other state and never changes after
 * construction. If a layout edit drops or renames one of these IDs, bind throws at bind time
 * instead of leaving a null field to be hit later.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so that code working with any binding can get the layout root through
 * getRoot without knowing this concrete class.
 */
public final class CueFragmentInstructionsBinding implements ViewBinding {
    /**
     * The outermost view of the layout; bind fills it by casting the view it was given, so it is
     * the very object the caller passed in or that inflate created.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarContainer;

    /*
      The body of the instruction view.
     */
    @NonNull
    public final LinearLayout instructionalviewBody1;

    /*
      The body of the instruction view.
     */
    @NonNull
    public final LinearLayout instructionalviewBody2;

    /*
      The body of the instruction view.
     */
    @NonNull
    public final LinearLayout instructionalviewBody3;

    /**
     * Like every child field here, found by a flat search below the root by ID, so where the view
     * sits in the hierarchy does not matter to binding, only that the ID exists somewhere under
     * the root.
     */
    @NonNull
    public final TextView instructionalviewBodyleft1;

    @NonNull
    public final TextView instructionalviewBodyleft2;

    @NonNull
    public final TextView instructionalviewBodyleft3;

    @NonNull
    public final TextView instructionalviewBodyright1;

    @NonNull
    public final TextView instructionalviewBodyright2;

    @NonNull
    public final TextView instructionalviewBodyright3;

    @NonNull
    public final FrameLayout instructionalviewBottomContainer;

    @NonNull
    public final ImageView instructionalviewButton;

    /*
      The title of the instruction view.
     */
    @NonNull
    public final TextView instructionalviewTitle;

    /**
     * Looked up last in bind, so it is reported as missing only when all thirteen earlier IDs were
     * found.
     */
    @NonNull
    public final Toolbar toolbar;

    public CueFragmentInstructionsBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final AppBarLayout appBarContainer,
            @NonNull final LinearLayout instructionalviewBody1,
            @NonNull final LinearLayout instructionalviewBody2,
            @NonNull final LinearLayout instructionalviewBody3,
            @NonNull final TextView instructionalviewBodyleft1,
            @NonNull final TextView instructionalviewBodyleft2,
            @NonNull final TextView instructionalviewBodyleft3,
            @NonNull final TextView instructionalviewBodyright1,
            @NonNull final TextView instructionalviewBodyright2,
            @NonNull final TextView instructionalviewBodyright3,
            @NonNull final FrameLayout instructionalviewBottomContainer,
            @NonNull final ImageView instructionalviewButton,
            @NonNull final TextView instructionalviewTitle, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarContainer = appBarContainer;
        this.instructionalviewBody1 = instructionalviewBody1;
        this.instructionalviewBody2 = instructionalviewBody2;
        this.instructionalviewBody3 = instructionalviewBody3;
        this.instructionalviewBodyleft1 = instructionalviewBodyleft1;
        this.instructionalviewBodyleft2 = instructionalviewBodyleft2;
        this.instructionalviewBodyleft3 = instructionalviewBodyleft3;
        this.instructionalviewBodyright1 = instructionalviewBodyright1;
        this.instructionalviewBodyright2 = instructionalviewBodyright2;
        this.instructionalviewBodyright3 = instructionalviewBodyright3;
        this.instructionalviewBottomContainer = instructionalviewBottomContainer;
        this.instructionalviewButton = instructionalviewButton;
        this.instructionalviewTitle = instructionalviewTitle;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout type rather than a plain View, narrowing the ViewBinding
     * return type so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is
     * attached nowhere; the caller decides where it goes.
     */
    @NonNull
    public static CueFragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater with attachToRoot false lets the inflater build layout
     * parameters suited to parent for the root while keeping attachment a separate step. Parent
     * must be non-null whenever attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static CueFragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cue_fragment_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing ID throws only after the view has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static CueFragmentInstructionsBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block turns each failed lookup into a jump to the code after it, with id
        // still holding the ID that failed. Reaching the return means all fourteen lookups
        // succeeded.
        missingId: {
            id = R.id.app_bar_container;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when nothing matches. The declared type is not checked by the search,
            // so a view of another class under this ID fails with ClassCastException instead.
            final AppBarLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (appBarContainer == null) {
                break missingId;
            }

            // Lookup order decides the message: if both instructionalview_body2 and toolbar are
            // absent, only instructionalview_body2 is reported, because the first break skips
            // every later check.
            id = R.id.instructionalview_body1;
            final LinearLayout instructionalviewBody1 = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewBody1 == null) {
                break missingId;
            }

            id = R.id.instructionalview_body2;
            final LinearLayout instructionalviewBody2 = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewBody2 == null) {
                break missingId;
            }

            id = R.id.instructionalview_body3;
            final LinearLayout instructionalviewBody3 = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewBody3 == null) {
                break missingId;
            }

            id = R.id.instructionalview_bodyleft1;
            final TextView instructionalviewBodyleft1 = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewBodyleft1 == null) {
                break missingId;
            }

            id = R.id.instructionalview_bodyleft2;
            final TextView instructionalviewBodyleft2 = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewBodyleft2 == null) {
                break missingId;
            }

            id = R.id.instructionalview_bodyleft3;
            final TextView instructionalviewBodyleft3 = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewBodyleft3 == null) {
                break missingId;
            }

            id = R.id.instructionalview_bodyright1;
            final TextView instructionalviewBodyright1 = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewBodyright1 == null) {
                break missingId;
            }

            id = R.id.instructionalview_bodyright2;
            final TextView instructionalviewBodyright2 = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewBodyright2 == null) {
                break missingId;
            }

            id = R.id.instructionalview_bodyright3;
            final TextView instructionalviewBodyright3 = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewBodyright3 == null) {
                break missingId;
            }

            id = R.id.instructionalview_bottom_container;
            final FrameLayout instructionalviewBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewBottomContainer == null) {
                break missingId;
            }

            id = R.id.instructionalview_button;
            final ImageView instructionalviewButton = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewButton == null) {
                break missingId;
            }

            id = R.id.instructionalview_title;
            final TextView instructionalviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (instructionalviewTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the root is a CoordinatorLayout; a root of another type throws
            // ClassCastException here, and only after every child lookup has passed.
            return new CueFragmentInstructionsBinding((CoordinatorLayout) rootView, appBarContainer, instructionalviewBody1, instructionalviewBody2, instructionalviewBody3, instructionalviewBodyleft1, instructionalviewBodyleft2, instructionalviewBodyleft3, instructionalviewBodyright1, instructionalviewBodyright2, instructionalviewBodyright3, instructionalviewBottomContainer, instructionalviewButton, instructionalviewTitle, toolbar);
        }
        // getResourceName turns the numeric ID into its full name of the form package:id/entry, so
        // the message names the view instead of showing a bare integer.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull promise on bind: a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
