/*
 * Binds the views of the fragment_sport_page layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload inflates that layout and passes the result to bind.
 * bind resolves eight child views by id and wraps them, together with the FrameLayout root, in one
 * holder whose fields are final. Callers keep the returned object and reach the tree through
 * getRoot and the public fields, and bind fails fast if any of the eight ids is absent.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class FragmentSportPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView ivSponsorLogo;

  @NonNull
  public final RecyclerView listBlocks;

  @NonNull
  public final ProgressBar progressLoadingBottom;

  @NonNull
  public final ProgressBar progressLoadingCenter;

  @NonNull
  public final ProgressBar progressLoadingPdf;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null; each
   * field is set once here.
   */
  private FragmentSportPageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout header,
      @NonNull AppCompatImageView ivSponsorLogo, @NonNull RecyclerView listBlocks,
      @NonNull ProgressBar progressLoadingBottom, @NonNull ProgressBar progressLoadingCenter,
      @NonNull ProgressBar progressLoadingPdf, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivSponsorLogo = ivSponsorLogo;
    this.listBlocks = listBlocks;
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
  public static FragmentSportPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only for layout params; the
    // explicit addView below does the attaching before the views are bound.
    View root = inflater.inflate(R.layout.fragment_sport_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportPageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, breaks out with its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, carrying
    // in id the id last assigned; for example, if header is found but iv_sponsor_logo is not, id
    // still holds R.id.iv_sponsor_logo and none of the later ids are tried.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_logo;
      AppCompatImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      id = R.id.list_blocks;
      RecyclerView listBlocks = ViewBindings.findChildViewById(rootView, id);
      if (listBlocks == null) {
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

      // Reached only when all eight lookups returned non-null, which is what lets every public
      // field stay @NonNull.
      return new FragmentSportPageBinding((FrameLayout) rootView, header, ivSponsorLogo, listBlocks,
          progressLoadingBottom, progressLoadingCenter, progressLoadingPdf, swipeRefreshLayout,
          tvHeaderTitle);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
