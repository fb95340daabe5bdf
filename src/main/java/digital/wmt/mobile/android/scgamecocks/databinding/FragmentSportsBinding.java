/*
 * Binds the views of the fragment_sports layout, rooted at a LinearLayout, to typed fields.
 * Inflating goes through the two inflate overloads into bind. bind finds four children by id
 * (header, sponsor logo, sports list and header title) and throws naming the first one absent.
 * Callers hold the returned object and use getRoot and its final fields.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class FragmentSportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView ivSponsorLogo;

  @NonNull
  public final RecyclerView listSports;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  private FragmentSportsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull AppCompatImageView ivSponsorLogo, @NonNull RecyclerView listSports,
      @NonNull AppCompatTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivSponsorLogo = ivSponsorLogo;
    this.listSports = listSports;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that attaching, when requested, happens once through addView
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, breaks out with its id.
    int id;
    // Each lookup sets id before trying it, so a break carries the id that failed; when all four
    // are found the block returns and the throw below is skipped.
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

      id = R.id.list_sports;
      RecyclerView listSports = ViewBindings.findChildViewById(rootView, id);
      if (listSports == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      AppCompatTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new FragmentSportsBinding((LinearLayout) rootView, header, ivSponsorLogo, listSports,
          tvHeaderTitle);
    }
    // Resolves the failing id to its name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
