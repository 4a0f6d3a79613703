/*
 * Binds layout_add_address_search, a LinearLayout root holding a ProgressBar and a RecyclerView.
 * The inflate overloads build the view tree and pass its root to bind. Bind checks both children
 * in order and throws a NullPointerException naming the first one absent, so a returned instance
 * never holds a null reference.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class LayoutAddAddressSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressSearch;

  @NonNull
  public final RecyclerView rvPlaces;

  /**
   * Only bind calls this, with both children already found.
   */
  private LayoutAddAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressSearch, @NonNull RecyclerView rvPlaces) {
    this.rootView = rootView;
    this.progressSearch = progressSearch;
    this.rvPlaces = rvPlaces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout parameters until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent gives the root matching layout
    // parameters. Attaching is done by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAddressSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break exits with the failing ID still in id;
    // progress_search is checked before rv_places.
    missingId: {
      id = R.id.progress_search;
      ProgressBar progressSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressSearch == null) {
        break missingId;
      }

      id = R.id.rv_places;
      RecyclerView rvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaces == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutAddAddressSearchBinding((LinearLayout) rootView, progressSearch, rvPlaces);
    }
    // The resource name, not the raw integer, goes into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
