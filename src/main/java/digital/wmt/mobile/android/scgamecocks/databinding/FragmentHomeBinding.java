/*
 * Gives typed, null-checked access to the fragment_home tree: a FrameLayout with a sponsor logo, a
 * header title, a swipe-to-refresh container, a list and three progress bars. inflate builds the
 * tree detached, adds it to the parent when asked, and then calls bind; bind can also be called on
 * an existing tree. bind looks up the seven children in a fixed order and stops at the first one
 * absent, so a returned binding has all of them. The public fields are final and are set once in
 * the private constructor.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Holds the views of fragment_home. Every public field is non-null because bind either finds all
 * seven views or throws.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivSponsorLogo;

  @NonNull
  public final RecyclerView listHome;

  @NonNull
  public final ProgressBar progressLoadingBottom;

  /**
   * progressLoadingBottom, progressLoadingCenter and progressLoadingPdf share one type, so mixing
   * up their ids in bind or their order in the constructor still compiles. Only the ids tell them
   * apart.
   */
  @NonNull
  public final ProgressBar progressLoadingCenter;

  @NonNull
  public final ProgressBar progressLoadingPdf;

  /**
   * Like the other views, this one is found by id anywhere under the root, so whether listHome
   * sits inside it is decided by the layout, not by this class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivSponsorLogo, @NonNull RecyclerView listHome,
      @NonNull ProgressBar progressLoadingBottom, @NonNull ProgressBar progressLoadingCenter,
      @NonNull ProgressBar progressLoadingPdf, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivSponsorLogo = ivSponsorLogo;
    this.listHome = listHome;
    this.progressLoadingBottom = progressLoadingBottom;
    this.progressLoadingCenter = progressLoadingCenter;
    this.progressLoadingPdf = progressLoadingPdf;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it to build the root's layout params even though
    // attaching is deferred. With null, the root's layout_ attributes are dropped.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_sponsor_logo;
      AppCompatImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      id = R.id.list_home;
      RecyclerView listHome = ViewBindings.findChildViewById(rootView, id);
      if (listHome == null) {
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

      id = R.id.progress_loading_pdf;
      ProgressBar progressLoadingPdf = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingPdf == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      AppCompatTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly; the three ProgressBar arguments in
      // particular must keep their positions.
      return new FragmentHomeBinding((FrameLayout) rootView, ivSponsorLogo, listHome,
          progressLoadingBottom, progressLoadingCenter, progressLoadingPdf, swipeRefreshLayout,
          tvHeaderTitle);
    }
    // Example: with iv_sponsor_logo and list_home present but progress_loading_bottom absent, id
    // here is R.id.progress_loading_bottom and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
