/*
 * Wraps the event_tab_stub layout, exposing only its FrameLayout root; no child lookups are made.
 * inflate creates the tree, optionally adds it to a parent and passes it to bind.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import digital.wmt.mobile.android.scgamecocks.R;

public final class EventTabStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EventTabStubBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventTabStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTabStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the call return the FrameLayout root itself. The parent
    // only informs layout params.
    View root = inflater.inflate(R.layout.event_tab_stub, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTabStubBinding bind(@NonNull View rootView) {
    // A null root is the only input rejected here, with the message rootView, since there are no
    // children to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout throws ClassCastException at this cast.
    return new EventTabStubBinding((FrameLayout) rootView);
  }
}
