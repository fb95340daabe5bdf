/*
 * Wraps the cue_view_instructions layout, whose root is the custom CUEInstructionsView, and
 * exposes the RecyclerView that lists instructions. bind requires that one child and throws a
 * named error when it is absent.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.CUEInstructionsView;

public final class CueViewInstructionsBinding implements ViewBinding {
  @NonNull
  public final CUEInstructionsView rootView;

  @NonNull
  public final RecyclerView cueInstructionsList;

  public CueViewInstructionsBinding(@NonNull CUEInstructionsView rootView,
      @NonNull RecyclerView cueInstructionsList) {
    this.rootView = rootView;
    this.cueInstructionsList = cueInstructionsList;
  }

  @Override
  @NonNull
  public CUEInstructionsView getRoot() {
    return rootView;
  }

  @NonNull
  public static CueViewInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueViewInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.cue_view_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueViewInstructionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches for the list among the root's children; the root itself is never looked up by id.
      id = R.id.cue_instructions_list;
      RecyclerView cueInstructionsList = ViewBindings.findChildViewById(rootView, id);
      if (cueInstructionsList == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a missing list is reported before a
      // wrong root type would show up as ClassCastException.
      return new CueViewInstructionsBinding((CUEInstructionsView) rootView, cueInstructionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
