/*
 * Binds layout_add_address_empty_search, whose LinearLayout root holds two LinearLayout children,
 * btAddMyLocation and btFindOnMap, plus one text view. Inflation, with or without a parent, ends
 * in bind, which finds the three children by ID and builds the instance. A missing child stops
 * bind with a NullPointerException naming that ID, so a returned instance always has all three
 * references set.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class LayoutAddAddressEmptySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a Button, so callers attach click handling to the whole row.
   */
  @NonNull
  public final LinearLayout btAddMyLocation;

  @NonNull
  public final LinearLayout btFindOnMap;

  @NonNull
  public final TextView tvDireccionActualText;

  /**
   * Used only by bind after all three lookups succeed.
   */
  private LayoutAddAddressEmptySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btAddMyLocation, @NonNull LinearLayout btFindOnMap,
      @NonNull TextView tvDireccionActualText) {
    this.rootView = rootView;
    this.btAddMyLocation = btAddMyLocation;
    this.btFindOnMap = btFindOnMap;
    this.tvDireccionActualText = tvDireccionActualText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAddressEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAddressEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only provides layout parameters here, and
    // the optional addView below must have a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_address_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAddressEmptySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed. The
    // order is btAddMyLocation, btFindOnMap, tvDireccionActualText, and only the first missing one
    // is reported.
    missingId: {
      id = R.id.btAddMyLocation;
      LinearLayout btAddMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btAddMyLocation == null) {
        break missingId;
      }

      id = R.id.btFindOnMap;
      LinearLayout btFindOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btFindOnMap == null) {
        break missingId;
      }

      id = R.id.tvDireccionActualText;
      TextView tvDireccionActualText = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccionActualText == null) {
        break missingId;
      }

      // Casting the root requires layout_add_address_empty_search to have a LinearLayout at its
      // top.
      return new LayoutAddAddressEmptySearchBinding((LinearLayout) rootView, btAddMyLocation,
          btFindOnMap, tvDireccionActualText);
    }
    // Looks up the resource name for the numeric ID so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
