/*
 * Turns the dialog_sizes layout into an object with three typed view fields: a close image, a list
 * and a title. inflate creates the tree and passes its root to bind. bind finds each child by id
 * in order and either builds the instance or throws, naming the first id it could not find.
 * getRoot returns the LinearLayout at the top.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class DialogSizesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds no adapter or layout manager here, so it shows nothing until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvSizes;

  @NonNull
  public final TextView tvTitle;

  private DialogSizesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvSizes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvSizes = rvSizes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSizesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout attributes are not resolved and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs in
    // order to search its children and cast it.
    View root = inflater.inflate(R.layout.dialog_sizes, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSizesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If iv_close is found but rv_sizes is not, the break leaves id equal to R.id.rv_sizes, and
      // the message names that view.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast fails if the layout's root is not a
      // LinearLayout.
      return new DialogSizesBinding((LinearLayout) rootView, ivClose, rvSizes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
