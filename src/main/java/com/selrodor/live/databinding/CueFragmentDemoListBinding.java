/*
 * Wraps the cue_fragment_demo_list layout in typed fields: a title, a description, a FrameLayout
 * and a RecyclerView under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up the four children by id in a fixed order and builds the binding only when every one is
 * found. Otherwise bind reports the first missing id in a NullPointerException. The fields are
 * final, so a binding always refers to the one view tree it was built from.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueFragmentDemoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView cueDemoDescription;

  @NonNull
  public final FrameLayout cueDemoFlow;

  @NonNull
  public final RecyclerView cueDemoList;

  @NonNull
  public final TypefaceTextView cueDemoTitle;

  public CueFragmentDemoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView cueDemoDescription, @NonNull FrameLayout cueDemoFlow,
      @NonNull RecyclerView cueDemoList, @NonNull TypefaceTextView cueDemoTitle) {
    this.rootView = rootView;
    this.cueDemoDescription = cueDemoDescription;
    this.cueDemoFlow = cueDemoFlow;
    this.cueDemoList = cueDemoList;
    this.cueDemoTitle = cueDemoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was inflated or handed to bind, typed as the layout's
    // ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static CueFragmentDemoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueFragmentDemoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the layout's own root, and bind needs the root; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.cue_fragment_demo_list, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, and only when asked; parent must be non-null on this
      // path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueFragmentDemoListBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cue_demo_description;
      // findChildViewById searches below rootView, so a null result means this layout has no view
      // with this id.
      TypefaceTextView cueDemoDescription = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoDescription == null) {
        break missingId;
      }

      id = R.id.cue_demo_flow;
      FrameLayout cueDemoFlow = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoFlow == null) {
        break missingId;
      }

      id = R.id.cue_demo_list;
      RecyclerView cueDemoList = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoList == null) {
        break missingId;
      }

      id = R.id.cue_demo_title;
      TypefaceTextView cueDemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cueDemoTitle == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CueFragmentDemoListBinding((ConstraintLayout) rootView, cueDemoDescription,
          cueDemoFlow, cueDemoList, cueDemoTitle);
    }
    // Reached only through a break, so id holds the lookup that failed; if cue_demo_flow were
    // absent, the message would carry that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
