/*
 * Holds typed references to the views of the fragment_bottom_sheet_giveaway_instructions layout,
 * so callers can reach them without repeated lookups. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and pass the result to bind, or by calling bind on a
 * view tree they already hold. bind resolves the seven child views in a fixed order and stops at
 * the first one that is absent. getRoot returns the top ConstraintLayout.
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

/**
 * Instances cannot change: every reference is final and set once by the private constructor, so a
 * re-inflated view tree needs a new binding.
 */
public final class FragmentBottomSheetGiveawayInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnWantToParticipate;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatTextView tvQuestionParticipate;

  @NonNull
  public final AppCompatTextView tvStepOne;

  @NonNull
  public final AppCompatTextView tvStepThree;

  @NonNull
  public final AppCompatTextView tvStepTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance goes through bind, which has already checked each argument for null
   * before it is stored here.
   */
  private FragmentBottomSheetGiveawayInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnWantToParticipate, @NonNull AppCompatImageView ivGift,
      @NonNull AppCompatTextView tvQuestionParticipate, @NonNull AppCompatTextView tvStepOne,
      @NonNull AppCompatTextView tvStepThree, @NonNull AppCompatTextView tvStepTwo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnWantToParticipate = btnWantToParticipate;
    this.ivGift = ivGift;
    this.tvQuestionParticipate = tvQuestionParticipate;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetGiveawayInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no parent layout parameters
    // and is added to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetGiveawayInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. Attaching is always false in this call
    // and is done separately below, so the root is added at most once and bind receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_giveaway_instructions, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetGiveawayInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Each failed lookup breaks out to the error path below, and at that
    // point id still holds the identifier that was being searched for.
    missingId: {
      id = R.id.btn_want_to_participate;
      ConstraintLayout btnWantToParticipate = ViewBindings.findChildViewById(rootView, id);
      if (btnWantToParticipate == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_question_participate;
      AppCompatTextView tvQuestionParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionParticipate == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      AppCompatTextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_three;
      AppCompatTextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      AppCompatTextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new FragmentBottomSheetGiveawayInstructionsBinding((ConstraintLayout) rootView,
          btnWantToParticipate, ivGift, tvQuestionParticipate, tvStepOne, tvStepThree, tvStepTwo,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing title produces a message
    // ending in id/tv_title. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
