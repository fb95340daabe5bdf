package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Binding for R.layout.event_tab_twitter: the feed list of the event's Twitter tab.
 */
public final class EventTabTwitterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listTwitter;

  private EventTabTwitterBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listTwitter) {
    this.rootView = rootView;
    this.listTwitter = listTwitter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventTabTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTabTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done here, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.event_tab_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTabTwitterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_twitter;
      RecyclerView listTwitter = ViewBindings.findChildViewById(rootView, id);
      if (listTwitter == null) {
        break missingId;
      }

      return new EventTabTwitterBinding((FrameLayout) rootView, listTwitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
