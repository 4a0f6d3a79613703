/*
 * Holds typed references to the views of the giveaway waiting-participation bottom-sheet layout,
 * so callers can use them without their own lookups. The two inflate methods build the view tree
 * from R.layout.fragment_bottom_sheet_giveaway_waiting_participation and pass it to bind. A caller
 * can also call bind directly on a tree it already has. bind resolves 25 required child IDs in a
 * fixed order, stops at the first one that is absent and throws. A returned instance therefore has
 * every field set. The root must be a ConstraintLayout, because bind casts it before building the
 * instance.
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
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps pointing at the same views for its whole lifetime.
 */
public final class FragmentBottomSheetGiveawayWaitingParticipationBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout. Callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read the public fields directly. Each one is non-null once bind has returned, because
   * bind throws instead of storing a null.
   */
  @NonNull
  public final ConstraintLayout btnClock;

  /**
   * This is a ConstraintLayout, not a Button, as is btnClock. Any click listener for them is set
   * on the layout itself.
   */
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
   * Each of the four participant slots pairs an AppCompatImageView with an AppCompatTextView. The
   * *Letter fields are text views even though they carry the iv prefix, so they take text, not
   * images.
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
   * Stores each argument as given, with no checks of its own. Its only caller, bind, has already
   * ruled out nulls.
   */
  private FragmentBottomSheetGiveawayWaitingParticipationBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnClock,
      @NonNull ConstraintLayout btnParticipate, @NonNull ConstraintLayout containerFirstImage,
      @NonNull ConstraintLayout containerFourImage, @NonNull ConstraintLayout containerProductImage,
      @NonNull ConstraintLayout containerSecondImage,
      @NonNull ConstraintLayout containerThirdImage,
      @NonNull LinearLayout containersActionsButtons,
      @NonNull AppCompatImageView ivParticipantFour,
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
      @NonNull AppCompatTextView tvParticipantsTotal, @NonNull AppCompatTextView tvParticipate,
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
   * Returns the same ConstraintLayout that bind received. When the binding came from inflate, this
   * is the top of the newly inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetGiveawayWaitingParticipationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root then gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetGiveawayWaitingParticipationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true. Passing
    // parent still lets the inflater build the root's layout params for that parent type, and the
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_giveaway_waiting_participation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so it stays in parent even if bind
    // then throws for a missing ID.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetGiveawayWaitingParticipationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block, so after any break it still holds the ID whose
    // lookup returned null. Because the lookups run in a fixed order, only the first absent ID is
    // reported. For example, if btn_clock is present but btn_participate is absent, the second
    // check breaks and the message names btn_participate, even if later views are also missing.
    missingId: {
      id = R.id.btn_clock;
      // findChildViewById returns null when no view below rootView has the ID. Its result is typed
      // by the variable, so a view of another class under this ID fails here with a
      // ClassCastException rather than the missing-ID error.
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
      // The letter views are looked up as AppCompatTextView, so the layout must declare each of
      // them as that class or a subclass.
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The root cast happens last, so a root of
      // another type fails with a ClassCastException only after every child was found.
      return new FragmentBottomSheetGiveawayWaitingParticipationBinding((ConstraintLayout) rootView,
          btnClock, btnParticipate, containerFirstImage, containerFourImage, containerProductImage,
          containerSecondImage, containerThirdImage, containersActionsButtons, ivParticipantFour,
          ivParticipantFourLetter, ivParticipantOne, ivParticipantOneLetter, ivParticipantThree,
          ivParticipantThreeLetter, ivParticipantTwo, ivParticipantTwoLetter,
          ivWinnerProductImage, participantsContainer, tvGiveawayTitle, tvParticipantsLabel,
          tvParticipantsTotal, tvParticipate, tvQuestionParticipate, tvTimerLeft, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. The message then
    // reads like package:id/btn_participate instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. A mismatch between this class
    // and the layout shows up at the moment bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
