/*
 * Binds the cue_fragment_light_show_winner_form layout, whose root is a ScrollView, and nests a
 * CueViewTriviaFormBinding for the form view found inside it. bind looks up the message text view,
 * the form container and the watermark below the root. It hands the form container to
 * CueViewTriviaFormBinding.bind before the watermark lookup. The root is cast twice, once for
 * rootView and once for cueTriviaQuestionLayout, so those two fields refer to the same ScrollView.
 */
package com.selrodor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrodor.live.R;
import com.selrodor.live.view.TypefaceTextView;

public final class CueFragmentLightShowWinnerFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TypefaceTextView cueLightshowWinnerMessage;

    /**
     * Holds a binding object rather than a view; the form's own views are reached through it.
     */
    @NonNull
    public final CueViewTriviaFormBinding cueTriviaFormLayout;

    @NonNull
    public final ScrollView cueTriviaQuestionLayout;

    @NonNull
    public final TextView cueTriviaWatermark;

    public CueFragmentLightShowWinnerFormBinding(@NonNull final ScrollView rootView,
            @NonNull final TypefaceTextView cueLightshowWinnerMessage,
            @NonNull final CueViewTriviaFormBinding cueTriviaFormLayout,
            @NonNull final ScrollView cueTriviaQuestionLayout,
            @NonNull final TextView cueTriviaWatermark) {
        this.rootView = rootView;
        this.cueLightshowWinnerMessage = cueLightshowWinnerMessage;
        this.cueTriviaFormLayout = cueTriviaFormLayout;
        this.cueTriviaQuestionLayout = cueTriviaQuestionLayout;
        this.cueTriviaWatermark = cueTriviaWatermark;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CueFragmentLightShowWinnerFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CueFragmentLightShowWinnerFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it
        // before bind runs.
        View root = inflater.inflate(R.layout.cue_fragment_light_show_winner_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CueFragmentLightShowWinnerFormBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.cue_lightshow_winner_message;
            final TypefaceTextView cueLightshowWinnerMessage = ViewBindings.findChildViewById(rootView, id);
            if (cueLightshowWinnerMessage == null) {
                break missingId;
            }

            id = R.id.cue_trivia_form_layout;
            // Typed as plain View because only the presence of the ID is checked here; the form's
            // child views are resolved by the nested bind call below.
            final View cueTriviaFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (cueTriviaFormLayout == null) {
                break missingId;
            }
            // Runs before the watermark lookup, so any exception from the nested bind escapes
            // directly and does not become this method's missing-ID message, even when
            // cue_trivia_watermark is absent too.
            final CueViewTriviaFormBinding binding_cueTriviaFormLayout = CueViewTriviaFormBinding.bind(cueTriviaFormLayout);

            // Taken by cast rather than lookup, since findChildViewById searches only below the
            // root; a non-ScrollView root throws ClassCastException here.
            final ScrollView cueTriviaQuestionLayout = (ScrollView) rootView;

            id = R.id.cue_trivia_watermark;
            final TextView cueTriviaWatermark = ViewBindings.findChildViewById(rootView, id);
            if (cueTriviaWatermark == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and cueTriviaQuestionLayout end up
            // as the same object.
            return new CueFragmentLightShowWinnerFormBinding((ScrollView) rootView, cueLightshowWinnerMessage, binding_cueTriviaFormLayout, cueTriviaQuestionLayout, cueTriviaWatermark);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
