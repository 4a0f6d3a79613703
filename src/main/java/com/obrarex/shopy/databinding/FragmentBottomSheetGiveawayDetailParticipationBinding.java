/*
 * Gives typed, non-null references to the root and twenty-five child views of the
 * fragment_bottom_sheet_giveaway_detail_participation layout. Callers either inflate that layout
 * through one of the two inflate methods or hand an existing view to bind. bind fetches every
 * required child by id in a fixed sequence and throws at the first one it cannot find. All fields
 * are final and assigned by a private constructor, so a returned binding always has every view set
 * and never changes afterwards.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

/**
 * Implementing ViewBinding lets generic code reach the root view without knowing the concrete
 * binding type.
 */
public final class FragmentBottomSheetGiveawayDetailParticipationBinding implements ViewBinding {
  /**
   * This field stays private and is returned by getRoot. It holds the view passed to bind, already
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers use the public final fields as direct handles to views in the inflated tree. None of
   * them can be null, since bind refuses to construct the object until each lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout btnClock;

  @NonNull
  public final ConstraintLayout btnParticipate;

  @NonNull
  public final ConstraintLayout containerFirstImage;

  @NonNull
  public final ConstraintLayout containerFourImage;

  @NonNull
  public final ConstraintLayout containerProductImage;

  @NonNull
  public final ConstraintLayout containerSecondImage;

  @NonNull
  public final ConstraintLayout containerThirdImage;

  @NonNull
  public final LinearLayout containersActionsButtons;

  /**
   * The participant fields pair an AppCompatImageView with an AppCompatTextView whose name ends in
   * Letter. bind checks the two fields of each pair separately, and either one being absent aborts
   * binding.
   */
  @NonNull
  public final AppCompatImageView ivParticipantFour;

  @NonNull
  public final AppCompatTextView ivParticipantFourLetter;

  @NonNull
  public final AppCompatImageView ivParticipantOne;

  @NonNull
  public final AppCompatTextView ivParticipantOneLetter;

  @NonNull
  public final AppCompatImageView ivParticipantThree;

  @NonNull
  public final AppCompatTextView ivParticipantThreeLetter;

  @NonNull
  public final AppCompatImageView ivParticipantTwo;

  @NonNull
  public final AppCompatTextView ivParticipantTwoLetter;

  @NonNull
  public final AppCompatImageView ivWinnerProductImage;

  @NonNull
  public final LinearLayout participantsContainer;

  @NonNull
  public final AppCompatTextView tvGiveawayTitle;

  @NonNull
  public final AppCompatTextView tvParticipantsLabel;

  @NonNull
  public final AppCompatTextView tvParticipantsTotal;

  @NonNull
  public final AppCompatTextView tvParticipate;

  @NonNull
  public final AppCompatTextView tvQuestionParticipate;

  @NonNull
  public final AppCompatTextView tvTimerLeft;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this private constructor, after every lookup succeeded. The constructor itself
   * performs no null checks.
   */
  private FragmentBottomSheetGiveawayDetailParticipationBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnClock,
      @NonNull ConstraintLayout btnParticipate,
      @NonNull ConstraintLayout containerFirstImage, @NonNull ConstraintLayout containerFourImage,
      @NonNull ConstraintLayout containerProductImage,
      @NonNull ConstraintLayout containerSecondImage,
      @NonNull ConstraintLayout containerThirdImage,
      @NonNull LinearLayout containersActionsButtons, @NonNull AppCompatImageView ivParticipantFour,
      @NonNull AppCompatTextView ivParticipantFourLetter,
      @NonNull AppCompatImageView ivParticipantOne,
      @NonNull AppCompatTextView ivParticipantOneLetter,
      @NonNull AppCompatImageView ivParticipantThree,
      @NonNull AppCompatTextView ivParticipantThreeLetter,
      @NonNull AppCompatImageView ivParticipantTwo,
      @NonNull AppCompatTextView ivParticipantTwoLetter,
      @NonNull AppCompatImageView ivWinnerProductImage,
      @NonNull LinearLayout participantsContainer, @NonNull AppCompatTextView tvGiveawayTitle,
      @NonNull AppCompatTextView tvParticipantsLabel,
      @NonNull AppCompatTextView tvParticipantsTotal,
      @NonNull AppCompatTextView tvParticipate,
      @NonNull AppCompatTextView tvQuestionParticipate, @NonNull AppCompatTextView tvTimerLeft,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClock = btnClock;
    this.btnParticipate = btnParticipate;
    this.containerFirstImage = containerFirstImage;
    this.containerFourImage = containerFourImage;
    this.containerProductImage = containerProductImage;
    this.containerSecondImage = containerSecondImage;
    this.containerThirdImage = containerThirdImage;
    this.containersActionsButtons = containersActionsButtons;
    this.ivParticipantFour = ivParticipantFour;
    this.ivParticipantFourLetter = ivParticipantFourLetter;
    this.ivParticipantOne = ivParticipantOne;
    this.ivParticipantOneLetter = ivParticipantOneLetter;
    this.ivParticipantThree = ivParticipantThree;
    this.ivParticipantThreeLetter = ivParticipantThreeLetter;
    this.ivParticipantTwo = ivParticipantTwo;
    this.ivParticipantTwoLetter = ivParticipantTwoLetter;
    this.ivWinnerProductImage = ivWinnerProductImage;
    this.participantsContainer = participantsContainer;
    this.tvGiveawayTitle = tvGiveawayTitle;
    this.tvParticipantsLabel = tvParticipantsLabel;
    this.tvParticipantsTotal = tvParticipantsTotal;
    this.tvParticipate = tvParticipate;
    this.tvQuestionParticipate = tvQuestionParticipate;
    this.tvTimerLeft = tvTimerLeft;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout. bind guarantees this by casting the
   * root before calling the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is left detached and gets no layout params from a container. The
   * caller is responsible for adding it somewhere.
   */
  @NonNull
  public static FragmentBottomSheetGiveawayDetailParticipationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent must be passed whenever attachToParent is true, since parent.addView is then
   * called without a check.
   */
  @NonNull
  public static FragmentBottomSheetGiveawayDetailParticipationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching. That makes it return the inflated root
    // instead of the parent, while a non-null parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_giveaway_detail_participation,
        parent, false);
    // Attachment happens by hand here, before bind, so a root whose bind throws is already inside
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also validates roots produced here. A layout that lacks any required id makes inflate
    // throw rather than return.
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout. Its child views are checked first, and the cast
   * only happens at construction.
   */
  @NonNull
  public static FragmentBottomSheetGiveawayDetailParticipationBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return and leaves id set to the id that
    // failed. Example: if btn_clock, btn_participate and container_first_image are found but
    // container_four_image is not, id holds R.id.container_four_image and no further views are
    // searched. Only the first gap in this order appears in the message.
    missingId: {
      id = R.id.btn_clock;
      // The generic result is cast to the declared local type. A view with this id but of an
      // unrelated class throws ClassCastException instead of reaching the missing-id path.
      ConstraintLayout btnClock = ViewBindings.findChildViewById(rootView, id);
      if (btnClock == null) {
        break missingId;
      }

      id = R.id.btn_participate;
      ConstraintLayout btnParticipate = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipate == null) {
        break missingId;
      }

      id = R.id.container_first_image;
      ConstraintLayout containerFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (containerFirstImage == null) {
        break missingId;
      }

      id = R.id.container_four_image;
      ConstraintLayout containerFourImage = ViewBindings.findChildViewById(rootView, id);
      if (containerFourImage == null) {
        break missingId;
      }

      id = R.id.container_product_image;
      ConstraintLayout containerProductImage = ViewBindings.findChildViewById(rootView, id);
      if (containerProductImage == null) {
        break missingId;
      }

      id = R.id.container_second_image;
      ConstraintLayout containerSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (containerSecondImage == null) {
        break missingId;
      }

      id = R.id.container_third_image;
      ConstraintLayout containerThirdImage = ViewBindings.findChildViewById(rootView, id);
      if (containerThirdImage == null) {
        break missingId;
      }

      // Both containersActionsButtons and participantsContainer are looked up as LinearLayout. A
      // view of another class with the same id would fail the cast rather than the null check.
      id = R.id.containers_actions_buttons;
      LinearLayout containersActionsButtons = ViewBindings.findChildViewById(rootView, id);
      if (containersActionsButtons == null) {
        break missingId;
      }

      id = R.id.iv_participant_four;
      AppCompatImageView ivParticipantFour = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantFour == null) {
        break missingId;
      }

      id = R.id.iv_participant_four_letter;
      AppCompatTextView ivParticipantFourLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantFourLetter == null) {
        break missingId;
      }

      id = R.id.iv_participant_one;
      AppCompatImageView ivParticipantOne = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantOne == null) {
        break missingId;
      }

      id = R.id.iv_participant_one_letter;
      AppCompatTextView ivParticipantOneLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantOneLetter == null) {
        break missingId;
      }

      id = R.id.iv_participant_three;
      AppCompatImageView ivParticipantThree = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantThree == null) {
        break missingId;
      }

      id = R.id.iv_participant_three_letter;
      AppCompatTextView ivParticipantThreeLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantThreeLetter == null) {
        break missingId;
      }

      id = R.id.iv_participant_two;
      AppCompatImageView ivParticipantTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantTwo == null) {
        break missingId;
      }

      id = R.id.iv_participant_two_letter;
      AppCompatTextView ivParticipantTwoLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantTwoLetter == null) {
        break missingId;
      }

      id = R.id.iv_winner_product_image;
      AppCompatImageView ivWinnerProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWinnerProductImage == null) {
        break missingId;
      }

      id = R.id.participants_container;
      LinearLayout participantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantsContainer == null) {
        break missingId;
      }

      id = R.id.tv_giveaway_title;
      AppCompatTextView tvGiveawayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveawayTitle == null) {
        break missingId;
      }

      id = R.id.tv_participants_label;
      AppCompatTextView tvParticipantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsLabel == null) {
        break missingId;
      }

      id = R.id.tv_participants_total;
      AppCompatTextView tvParticipantsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsTotal == null) {
        break missingId;
      }

      id = R.id.tv_participate;
      AppCompatTextView tvParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipate == null) {
        break missingId;
      }

      id = R.id.tv_question_participate;
      AppCompatTextView tvQuestionParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionParticipate == null) {
        break missingId;
      }

      id = R.id.tv_timer_left;
      AppCompatTextView tvTimerLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLeft == null) {
        break missingId;
      }

      // As the final lookup, this one is reported missing only after every view above it has been
      // found.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty-five child lookups have passed by this point. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new FragmentBottomSheetGiveawayDetailParticipationBinding((ConstraintLayout) rootView,
          btnClock, btnParticipate, containerFirstImage, containerFourImage,
          containerProductImage, containerSecondImage, containerThirdImage,
          containersActionsButtons, ivParticipantFour, ivParticipantFourLetter, ivParticipantOne,
          ivParticipantOneLetter, ivParticipantThree, ivParticipantThreeLetter, ivParticipantTwo,
          ivParticipantTwoLetter, ivWinnerProductImage, participantsContainer, tvGiveawayTitle,
          tvParticipantsLabel, tvParticipantsTotal, tvParticipate, tvQuestionParticipate,
          tvTimerLeft, tvTitle);
    }
    // The failed numeric id is converted to its resource name, in the form package:id/entry, so
    // the message points at a specific view id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that name is thrown instead of returning null. Callers
    // therefore never hold a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
