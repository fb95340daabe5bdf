/*
 * Binds the cue_fragment_main layout: a FrameLayout root and the FrameLayout found below it as
 * cue_fragment_container. inflate creates the tree and calls bind. bind throws a
 * NullPointerException naming the ID if the container is absent, and a ClassCastException if the
 * root is not a FrameLayout.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;

public final class CueFragmentMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found by searching below the root, so it is always a different object from rootView even
     * though both are FrameLayouts.
     */
    @NonNull
    public final FrameLayout cueFragmentContainer;

    public CueFragmentMainBinding(@NonNull final FrameLayout rootView,
            @NonNull final FrameLayout cueFragmentContainer) {
        this.rootView = rootView;
        this.cueFragmentContainer = cueFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CueFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CueFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cue_fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CueFragmentMainBinding bind(@NonNull final View rootView) {
        // Declared outside the labeled block so its last value is still readable after a break,
        // where it names the missing view.
        int id;
        missingId: {
            id = R.id.cue_fragment_container;
            final FrameLayout cueFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cueFragmentContainer == null) {
                break missingId;
            }

            // Reached only when the single lookup succeeded; the cast then requires the root
            // itself to be a FrameLayout.
            return new CueFragmentMainBinding((FrameLayout) rootView, cueFragmentContainer);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
