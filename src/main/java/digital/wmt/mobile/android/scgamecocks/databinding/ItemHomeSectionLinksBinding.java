/*
 * Binds a section view made of a title text and a RecyclerView of links. inflate builds
 * R.layout.item_home_section_links, adds it to the parent only on request, and calls bind. bind
 * finds the RecyclerView first and the title second, casts the root to LinearLayout, and returns
 * one object holding all three.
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

/**
 * Views of R.layout.item_home_section_links. Both child views are required, and every field is set
 * once and never null.
 */
public final class ItemHomeSectionLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested list; no adapter or layout manager is set on it here, so the caller must supply
   * both.
   */
  @NonNull
  public final RecyclerView listLinks;

  @NonNull
  public final AppCompatTextView tvBlockTitle;

  private ItemHomeSectionLinksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listLinks, @NonNull AppCompatTextView tvBlockTitle) {
    this.rootView = rootView;
    this.listLinks = listLinks;
    this.tvBlockTitle = tvBlockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout attributes. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_section_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionLinksBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Since list_links is checked first, a layout missing both views reports list_links, not
      // tv_block_title.
      id = R.id.list_links;
      RecyclerView listLinks = ViewBindings.findChildViewById(rootView, id);
      if (listLinks == null) {
        break missingId;
      }

      id = R.id.tv_block_title;
      AppCompatTextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      return new ItemHomeSectionLinksBinding((LinearLayout) rootView, listLinks, tvBlockTitle);
    }
    // getResourceName yields the full package:type/entry name, so a missing title gives a message
    // ending in id/tv_block_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
