/*
 * Holds typed references to the four required views of the participating-success bottom-sheet
 * layout. inflate builds R.layout.fragment_bottom_sheet_participating_success and hands the tree
 * to bind. bind looks up btn_close, iv_gift, tv_thanks and tv_title in that order and throws on
 * the first one absent, so a returned binding has no null field.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class FragmentBottomSheetParticipatingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout, not a Button, so a click listener for it is set on the layout itself.
   */
  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatTextView tvThanks;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentBottomSheetParticipatingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull AppCompatImageView ivGift,
      @NonNull AppCompatTextView tvThanks, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivGift = ivGift;
    this.tvThanks = tvThanks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetParticipatingSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetParticipatingSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_participating_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetParticipatingSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both iv_gift and tv_title are absent, the break at iv_gift leaves id there, so only
    // iv_gift appears in the message.
    missingId: {
      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_thanks;
      AppCompatTextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with a
      // ClassCastException after all four children were found.
      return new FragmentBottomSheetParticipatingSuccessBinding((ConstraintLayout) rootView,
          btnClose, ivGift, tvThanks, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
