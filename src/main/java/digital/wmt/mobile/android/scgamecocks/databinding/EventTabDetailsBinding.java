/*
 * Gives typed access to the event_tab_details layout, whose root is a NestedScrollView. Its
 * children are: two logo image views, a RecyclerView of links, three placeholder views, and five
 * text views for date, short status, time and location, and two titles. inflate creates the tree
 * and optionally attaches it before calling bind. bind resolves all eleven IDs in a fixed order
 * and returns a binding only if every one is found. Otherwise it throws a NullPointerException
 * naming the first ID that was not found.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class EventTabDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivLogoLeft;

  @NonNull
  public final AppCompatImageView ivLogoRight;

  @NonNull
  public final RecyclerView listLinks;

  /**
   * The three stub fields are typed as plain View, so bind accepts any widget with these IDs and
   * checks only that one exists.
   */
  @NonNull
  public final View stubCenter;

  @NonNull
  public final View stubLeft;

  @NonNull
  public final View stubRight;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvShortStatus;

  @NonNull
  public final AppCompatTextView tvTimeLocation;

  @NonNull
  public final AppCompatTextView tvTitleLeft;

  @NonNull
  public final AppCompatTextView tvTitleRight;

  private EventTabDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivLogoLeft, @NonNull AppCompatImageView ivLogoRight,
      @NonNull RecyclerView listLinks, @NonNull View stubCenter, @NonNull View stubLeft,
      @NonNull View stubRight, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvShortStatus, @NonNull AppCompatTextView tvTimeLocation,
      @NonNull AppCompatTextView tvTitleLeft, @NonNull AppCompatTextView tvTitleRight) {
    this.rootView = rootView;
    this.ivLogoLeft = ivLogoLeft;
    this.ivLogoRight = ivLogoRight;
    this.listLinks = listLinks;
    this.stubCenter = stubCenter;
    this.stubLeft = stubLeft;
    this.stubRight = stubRight;
    this.tvDate = tvDate;
    this.tvShortStatus = tvShortStatus;
    this.tvTimeLocation = tvTimeLocation;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventTabDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTabDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the NestedScrollView root itself, which bind must receive. With
    // true, the parent would be returned instead.
    View root = inflater.inflate(R.layout.event_tab_details, parent, false);
    // addView is called on parent directly, so this flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTabDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the eleven lookups, and the first null breaks out with it still
    // set. For example, if both logos and list_links are found but stub_center is absent, the
    // message names stub_center. The later views, such as tv_date, are not checked at all.
    missingId: {
      id = R.id.iv_logo_left;
      // findChildViewById searches the root's whole subtree, so these views are found inside the
      // scroll view's content child. A view with the right ID but a different widget type throws
      // ClassCastException on assignment.
      AppCompatImageView ivLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLeft == null) {
        break missingId;
      }

      id = R.id.iv_logo_right;
      AppCompatImageView ivLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoRight == null) {
        break missingId;
      }

      id = R.id.list_links;
      RecyclerView listLinks = ViewBindings.findChildViewById(rootView, id);
      if (listLinks == null) {
        break missingId;
      }

      id = R.id.stub_center;
      View stubCenter = ViewBindings.findChildViewById(rootView, id);
      if (stubCenter == null) {
        break missingId;
      }

      id = R.id.stub_left;
      View stubLeft = ViewBindings.findChildViewById(rootView, id);
      if (stubLeft == null) {
        break missingId;
      }

      id = R.id.stub_right;
      View stubRight = ViewBindings.findChildViewById(rootView, id);
      if (stubRight == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_short_status;
      AppCompatTextView tvShortStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShortStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_location;
      AppCompatTextView tvTimeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLocation == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      AppCompatTextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      AppCompatTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView for this cast; any other type throws
      // ClassCastException.
      return new EventTabDetailsBinding((NestedScrollView) rootView, ivLogoLeft, ivLogoRight,
          listLinks, stubCenter, stubLeft, stubRight, tvDate, tvShortStatus, tvTimeLocation,
          tvTitleLeft, tvTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
