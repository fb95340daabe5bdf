/*
 * Binds the fragment_attractions layout to typed fields: inflate builds the view tree without
 * letting the inflater attach it, adds it to the parent when asked, then passes it to bind. bind
 * looks up the list, progress bar and empty text by ID and throws on the first one missing. The
 * constructor is private and only bind calls it, so a binding never exists with a view absent.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

/**
 * Holds the three views of fragment_attractions. bind guarantees all of them are non-null.
 */
public final class FragmentAttractionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listAttractions;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private FragmentAttractionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listAttractions, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.listAttractions = listAttractions;
    this.progress = progress;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttractionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttractionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; attaching is done below, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_attractions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttractionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.list_attractions;
      RecyclerView listAttractions = ViewBindings.findChildViewById(rootView, id);
      if (listAttractions == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new FragmentAttractionsBinding((FrameLayout) rootView, listAttractions, progress, tvEmpty);
    }
    // id still holds the last ID tried, which is the missing one: if progress is absent, the
    // message names progress and tv_empty is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
