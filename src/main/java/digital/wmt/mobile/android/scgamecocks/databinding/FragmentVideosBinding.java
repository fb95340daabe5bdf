/*
 * Gives typed access to the fragment_videos tree, a RelativeLayout holding a sponsor logo, two
 * spinners, a video list, two progress bars and an empty-state text. inflate builds the tree
 * detached, attaches it when asked, and passes it to bind. bind resolves the seven children by id
 * in a fixed order. It returns a binding only if all of them are found, and otherwise throws
 * naming the first one absent.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Views of R.layout.fragment_videos: the sport and category pickers above the video list.
 */
public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSponsorLogo;

  @NonNull
  public final RecyclerView listVideos;

  /**
   * progressLoadingBottom and progressLoadingCenter share a type, and so do the two spinners.
   * Swapping their ids or constructor arguments still compiles, so the ids are all that keep them
   * apart.
   */
  @NonNull
  public final ProgressBar progressLoadingBottom;

  @NonNull
  public final ProgressBar progressLoadingCenter;

  @NonNull
  public final AppCompatSpinner spinnerSort;

  @NonNull
  public final AppCompatSpinner spinnerSports;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * The constructor is private; instances come only from bind, which passes the views in this
   * parameter order after checking each one for null.
   */
  private FragmentVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSponsorLogo, @NonNull RecyclerView listVideos,
      @NonNull ProgressBar progressLoadingBottom, @NonNull ProgressBar progressLoadingCenter,
      @NonNull AppCompatSpinner spinnerSort, @NonNull AppCompatSpinner spinnerSports,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.ivSponsorLogo = ivSponsorLogo;
    this.listVideos = listVideos;
    this.progressLoadingBottom = progressLoadingBottom;
    this.progressLoadingCenter = progressLoadingCenter;
    this.spinnerSort = spinnerSort;
    this.spinnerSports = spinnerSports;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent, so the inflater cannot build layout params for the root
    // from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done here, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the RelativeLayout root itself, because attaching was left to the addView above.
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_sponsor_logo;
      AppCompatImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      id = R.id.list_videos;
      RecyclerView listVideos = ViewBindings.findChildViewById(rootView, id);
      if (listVideos == null) {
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

      id = R.id.spinner_sort;
      AppCompatSpinner spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.spinner_sports;
      AppCompatSpinner spinnerSports = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSports == null) {
        break missingId;
      }

      // tv_empty is looked up last, so it is checked only when the six views before it exist.
      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentVideosBinding((RelativeLayout) rootView, ivSponsorLogo, listVideos,
          progressLoadingBottom, progressLoadingCenter, spinnerSort, spinnerSports, tvEmpty);
    }
    // Example: with spinner_sort absent, id is R.id.spinner_sort, spinner_sports and tv_empty go
    // unchecked, and the exception names spinner_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
