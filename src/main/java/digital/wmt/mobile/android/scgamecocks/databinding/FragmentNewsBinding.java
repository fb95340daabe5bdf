/*
 * Binds the fragment_news layout to typed fields. inflate builds the view tree from that layout,
 * optionally attaches it to a parent, and hands the root to bind. bind finds a list, two progress
 * bars and an empty-state text view once and stores them, so callers reach them through the public
 * final fields and the root through getRoot without further lookups. bind can also be called on a
 * root inflated elsewhere, as long as that root is a RelativeLayout containing every listed ID.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listNews;

  @NonNull
  public final ProgressBar progressLoadingBottom;

  @NonNull
  public final ProgressBar progressLoadingCenter;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listNews,
      @NonNull ProgressBar progressLoadingBottom, @NonNull ProgressBar progressLoadingCenter,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.listNews = listNews;
    this.progressLoadingBottom = progressLoadingBottom;
    this.progressLoadingCenter = progressLoadingCenter;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root-level
    // layout_ attributes from the XML are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes the root's layout params and returns the
    // layout's own root. Attaching is left to addView below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_news;
      RecyclerView listNews = ViewBindings.findChildViewById(rootView, id);
      // Example: if list_news is absent, the break leaves id at R.id.list_news, so the exception
      // below names that view.
      if (listNews == null) {
        break missingId;
      }

      id = R.id.progress_loading_bottom;
      ProgressBar progressLoadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBottom == null) {
        break missingId;
      }

      id = R.id.progress_loading_center;
      ProgressBar progressLoadingCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingCenter == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentNewsBinding((RelativeLayout) rootView, listNews, progressLoadingBottom,
          progressLoadingCenter, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
