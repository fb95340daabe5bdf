/*
 * Builds typed access to the fragment_event tree, whose root is a MotionLayout holding a splash
 * image, a progress bar, a TabLayout and a ViewPager2. inflate creates the tree without attaching
 * it, adds it to the parent when asked, and then passes it to bind. bind resolves the four
 * children by id in a fixed order and either returns a binding with every field set or throws for
 * the first one absent. Nothing here links tabs to viewpager; the binding only holds the views.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Views of R.layout.fragment_event. The root is a MotionLayout driven by
 * R.xml.event_details_scene, which collapses the splash image as the tabs scroll.
 */
public final class FragmentEventBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView ivSportSplash;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument against null.
   */
  private FragmentEventBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView ivSportSplash, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivSportSplash = ivSportSplash;
    this.progressBar = progressBar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done here, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup jump to the error code while id still holds that
    // lookup's resource id. Falling through to the return means all four views were found.
    missingId: {
      id = R.id.iv_sport_splash;
      AppCompatImageView ivSportSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSportSplash == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // getRoot returns this MotionLayout type, so a layout root of another type fails here with
      // ClassCastException, after the lookups have succeeded.
      return new FragmentEventBinding((MotionLayout) rootView, ivSportSplash, progressBar, tabs,
          viewpager);
    }
    // For example, if tabs is absent, id is R.id.tabs, viewpager is never looked up, and the
    // message holds the full resource name of tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
