/*
 * Binds the block_shop layout: a LinearLayout root with a RecyclerView, a title text view and a
 * see-all text view, all exposed as final fields. inflate creates the view tree and optionally
 * adds it to a parent, then delegates to bind. bind looks up the three children in a fixed order
 * and fails fast with a NullPointerException naming the first absent ID.
 */
package digital.wmt.mobile.android.scgamecocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.wmt.mobile.android.scgamecocks.R;

public final class BlockShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listShop;

  @NonNull
  public final AppCompatTextView tvBlockTitle;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  private BlockShopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listShop,
      @NonNull AppCompatTextView tvBlockTitle, @NonNull AppCompatTextView tvSeeAll) {
    this.rootView = rootView;
    this.listShop = listShop;
    this.tvBlockTitle = tvBlockTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the inflated root, not the parent, which is
    // what bind must receive. The parent only informs the layout params.
    View root = inflater.inflate(R.layout.block_shop, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockShopBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so breaking out at any step leaves it set to that view's
    // ID. For example, if list_shop and tv_block_title are found but tv_see_all is absent, the
    // message uses the resource name of tv_see_all.
    missingId: {
      id = R.id.list_shop;
      RecyclerView listShop = ViewBindings.findChildViewById(rootView, id);
      if (listShop == null) {
        break missingId;
      }

      id = R.id.tv_block_title;
      AppCompatTextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new BlockShopBinding((LinearLayout) rootView, listShop, tvBlockTitle, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
