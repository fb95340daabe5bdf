/*
 * Binds the views of the cue_view_trivia_form_scrollable layout under a ScrollView root: a
 * LinearLayout, an embedded trivia form, a sponsor ImageView, a watermark TextView and four
 * TypefaceTextView messages. inflate creates the tree and delegates to bind. bind looks up each
 * view in a fixed order. For the embedded form, it hands the found subtree to
 * CueViewTriviaFormBinding.bind, so the form's fields arrive as a nested binding. The first
 * missing id aborts with a NullPointerException that names it.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueViewTriviaFormScrollableBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout cueTriviaFormContainer;

  /**
   * Nested binding whose rootView is the view with id cue_trivia_form_layout found inside this
   * layout.
   */
  @NonNull
  public final CueViewTriviaFormBinding cueTriviaFormLayout;

  @NonNull
  public final ImageView cueTriviaSponsorView;

  @NonNull
  public final TextView cueTriviaWatermark;

  @NonNull
  public final TypefaceTextView hyperlinkText;

  @NonNull
  public final TypefaceTextView loadingDots;

  @NonNull
  public final TypefaceTextView mainMessage;

  @NonNull
  public final TypefaceTextView messageLabel;

  public CueViewTriviaFormScrollableBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cueTriviaFormContainer,
      @NonNull CueViewTriviaFormBinding cueTriviaFormLayout,
      @NonNull ImageView cueTriviaSponsorView, @NonNull TextView cueTriviaWatermark,
      @NonNull TypefaceTextView hyperlinkText, @NonNull TypefaceTextView loadingDots,
      @NonNull TypefaceTextView mainMessage, @NonNull TypefaceTextView messageLabel) {
    this.rootView = rootView;
    this.cueTriviaFormContainer = cueTriviaFormContainer;
    this.cueTriviaFormLayout = cueTriviaFormLayout;
    this.cueTriviaSponsorView = cueTriviaSponsorView;
    this.cueTriviaWatermark = cueTriviaWatermark;
    this.hyperlinkText = hyperlinkText;
    this.loadingDots = loadingDots;
    this.mainMessage = mainMessage;
    this.messageLabel = messageLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CueViewTriviaFormScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CueViewTriviaFormScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific LayoutParams. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cue_view_trivia_form_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueViewTriviaFormScrollableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cue_trivia_form_container;
      LinearLayout cueTriviaFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormContainer == null) {
        break missingId;
      }

      id = R.id.cue_trivia_form_layout;
      // Typed as plain View because only the nested binding needs its concrete type; the nested
      // bind casts it to ScrollView.
      View cueTriviaFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaFormLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. So a view missing inside the form
      // throws from there and names the form's id, even if later views in this layout are missing
      // too.
      CueViewTriviaFormBinding binding_cueTriviaFormLayout = CueViewTriviaFormBinding.bind(cueTriviaFormLayout);

      id = R.id.cue_trivia_sponsor_view;
      ImageView cueTriviaSponsorView = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaSponsorView == null) {
        break missingId;
      }

      id = R.id.cue_trivia_watermark;
      TextView cueTriviaWatermark = ViewBindings.findChildViewById(rootView, id);
      if (cueTriviaWatermark == null) {
        break missingId;
      }

      id = R.id.hyperlink_text;
      TypefaceTextView hyperlinkText = ViewBindings.findChildViewById(rootView, id);
      if (hyperlinkText == null) {
        break missingId;
      }

      id = R.id.loading_dots;
      TypefaceTextView loadingDots = ViewBindings.findChildViewById(rootView, id);
      if (loadingDots == null) {
        break missingId;
      }

      id = R.id.main_message;
      TypefaceTextView mainMessage = ViewBindings.findChildViewById(rootView, id);
      if (mainMessage == null) {
        break missingId;
      }

      id = R.id.message_label;
      TypefaceTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      // The ScrollView cast comes only after every lookup succeeds. So a wrong root type shows up
      // as ClassCastException only when all ids are present.
      return new CueViewTriviaFormScrollableBinding((ScrollView) rootView, cueTriviaFormContainer,
          binding_cueTriviaFormLayout, cueTriviaSponsorView, cueTriviaWatermark, hyperlinkText,
          loadingDots, mainMessage, messageLabel);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
