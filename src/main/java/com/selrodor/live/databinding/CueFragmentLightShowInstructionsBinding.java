/*
 * Binds the cue_fragment_light_show_instructions layout, whose root is a LinearLayout, to its app
 * bar container, a RecyclerView and a toolbar. inflate creates the view tree and calls bind. bind
 * looks each of the three IDs up below the root and throws a NullPointerException naming the first
 * absent one; otherwise it casts the root and builds the binding.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CueFragmentLightShowInstructionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarContainer;

    @NonNull
    public final RecyclerView cueInstructionsList;

    @NonNull
    public final Toolbar toolbar;

    public CueFragmentLightShowInstructionsBinding(@NonNull final LinearLayout rootView,
            @NonNull final AppBarLayout appBarContainer,
            @NonNull final RecyclerView cueInstructionsList, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarContainer = appBarContainer;
        this.cueInstructionsList = cueInstructionsList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CueFragmentLightShowInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only for layout parameters during inflation; it must be non-null if
     * attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static CueFragmentLightShowInstructionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cue_fragment_light_show_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CueFragmentLightShowInstructionsBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Order matters for the report: if cue_instructions_list and toolbar are both absent, only
        // cue_instructions_list is named, because the break skips the toolbar lookup.
        missingId: {
            id = R.id.app_bar_container;
            final AppBarLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (appBarContainer == null) {
                break missingId;
            }

            id = R.id.cue_instructions_list;
            final RecyclerView cueInstructionsList = ViewBindings.findChildViewById(rootView, id);
            if (cueInstructionsList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after all
            // three lookups have succeeded.
            return new CueFragmentLightShowInstructionsBinding((LinearLayout) rootView, appBarContainer, cueInstructionsList, toolbar);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
