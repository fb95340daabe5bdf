/*
 * Binds the views of the fragment_tickets layout, rooted at a LinearLayout, to typed fields: a
 * header row, its sponsor logo and title, and a menu list. The inflate overloads inflate the
 * layout and pass it to bind. bind resolves the four children by id and either builds the holder
 * or throws naming the first missing one.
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

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView ivSponsorLogo;

  @NonNull
  public final RecyclerView listMenu;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private FragmentTicketsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull AppCompatImageView ivSponsorLogo, @NonNull RecyclerView listMenu,
      @NonNull AppCompatTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivSponsorLogo = ivSponsorLogo;
    this.listMenu = listMenu;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, attachment is done
    // explicitly after inflating.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, breaks out with its id.
    int id;
    // If, say, list_menu is absent, the third check breaks out with id equal to R.id.list_menu,
    // and tv_header_title is never looked up.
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

      id = R.id.list_menu;
      RecyclerView listMenu = ViewBindings.findChildViewById(rootView, id);
      if (listMenu == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      AppCompatTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new FragmentTicketsBinding((LinearLayout) rootView, header, ivSponsorLogo, listMenu,
          tvHeaderTitle);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
