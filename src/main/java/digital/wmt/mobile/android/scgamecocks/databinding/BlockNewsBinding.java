/*
 * Binds the news block, a LinearLayout root holding a RecyclerView, a title text and a see-all
 * text, to final fields. inflate builds the tree from R.layout.block_news and passes it to bind.
 * bind finds the three views by ID in a fixed order and returns a binding only when all are
 * present, so callers can use the fields without null checks.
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

public final class BlockNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listNews;

  @NonNull
  public final AppCompatTextView tvBlockTitle;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  private BlockNewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listNews,
      @NonNull AppCompatTextView tvBlockTitle, @NonNull AppCompatTextView tvSeeAll) {
    this.rootView = rootView;
    this.listNews = listNews;
    this.tvBlockTitle = tvBlockTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the new root; the view is added to the parent below only
    // when asked.
    View root = inflater.inflate(R.layout.block_news, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup so a break reports the view just missed. For example, if
    // list_news is found but tv_block_title is not, the message names tv_block_title and
    // tv_see_all is never checked.
    missingId: {
      id = R.id.list_news;
      RecyclerView listNews = ViewBindings.findChildViewById(rootView, id);
      if (listNews == null) {
        break missingId;
      }

      id = R.id.tv_block_title;
      AppCompatTextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BlockNewsBinding((LinearLayout) rootView, listNews, tvBlockTitle, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
