/*
 * Wraps the item_info_group layout, whose ConstraintLayout root holds four ImageViews and one
 * TextView. inflate creates the view tree and hands its root to bind. bind resolves each child by
 * id and builds the instance only when all five are found; otherwise it throws a
 * NullPointerException naming the first id that is missing.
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

public final class ItemInfoGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tvStep1;

  @NonNull
  public final ImageView tvStep2;

  @NonNull
  public final ImageView tvStep3;

  @NonNull
  public final ImageView tvStep4;

  @NonNull
  public final TextView tvTitle;

  private ItemInfoGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tvStep1,
      @NonNull ImageView tvStep2, @NonNull ImageView tvStep3, @NonNull ImageView tvStep4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout's root instead of parent. Attaching,
   * when requested, is done afterwards by addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, tv_step1 to tv_step4 and then tv_title. The first null breaks
    // here and later ids are never checked, so a layout missing both tv_step2 and tv_title reports
    // only tv_step2.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      id = R.id.tv_step1;
      ImageView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      ImageView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      ImageView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step4;
      ImageView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInfoGroupBinding((ConstraintLayout) rootView, tvStep1, tvStep2, tvStep3,
          tvStep4, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
