/*
 * Binds the item_store_search layout to seven child views: a logo image, several text views, and a
 * divider. inflate creates the tree from the layout and calls bind. bind looks up each ID under
 * the root and returns a complete binding or throws for the first ID it cannot find. The private
 * constructor keeps bind as the only way in, so every public field is non-null. getRoot returns
 * the top-level ConstraintLayout.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

/**
 * Fields are final, so one instance stays bound to the tree it was created from.
 */
public final class ItemStoreSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSellMethod;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Receives only views that bind has already null-checked.
   */
  private ItemStoreSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStoreLogo, @NonNull TextView tvCategories,
      @NonNull TextView tvDistance, @NonNull TextView tvSellMethod, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivStoreLogo = ivStoreLogo;
    this.tvCategories = tvCategories;
    this.tvDistance = tvDistance;
    this.tvSellMethod = tvSellMethod;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * The same root that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent-built LayoutParams. The caller adds getRoot
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the LayoutParams here. attachToRoot is false so the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_store_search, parent, false);
    // A null parent with this flag set fails at addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven IDs in field order. A view found with the wrong class fails at its typed
   * assignment with ClassCastException, while a missing one breaks to the error path.
   */
  @NonNull
  public static ItemStoreSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after any break it names the view that is absent.
    missingId: {
      id = R.id.iv_store_logo;
      ImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_sell_method;
      TextView tvSellMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSellMethod == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout for the
      // cast to hold.
      return new ItemStoreSearchBinding((ConstraintLayout) rootView, ivStoreLogo, tvCategories,
          tvDistance, tvSellMethod, tvStatus, tvTitle, viewDivider);
    }
    // Converts the numeric ID of the first missing view into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, and only for the first missing ID in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
