/*
 * Gives typed access to the block_recent_events layout: a LinearLayout root holding a RecyclerView
 * list and a title text view. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by ID and returns a binding only if both are found; otherwise it throws,
 * naming the missing ID.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class BlockRecentEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listEvents;

  @NonNull
  public final AppCompatTextView tvBlockTitle;

  private BlockRecentEventsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listEvents, @NonNull AppCompatTextView tvBlockTitle) {
    this.rootView = rootView;
    this.listEvents = listEvents;
    this.tvBlockTitle = tvBlockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockRecentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockRecentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds layout params for that
    // parent without adding the view. With attachToRoot true the call would return the parent
    // instead of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.block_recent_events, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockRecentEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. id always
    // holds the last ID tried, so the message names the first view not found. For example, if the
    // list is found but the title is not, the resource name ends in id/tv_block_title.
    missingId: {
      id = R.id.list_events;
      RecyclerView listEvents = ViewBindings.findChildViewById(rootView, id);
      if (listEvents == null) {
        break missingId;
      }

      id = R.id.tv_block_title;
      AppCompatTextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BlockRecentEventsBinding((LinearLayout) rootView, listEvents, tvBlockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
