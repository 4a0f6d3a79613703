/*
 * Connects the views of one giveaway row layout, whose root is a CardView, to typed final fields
 * so callers can reach each child without repeated lookups. The inflate overloads create the
 * layout from R.layout.row_giveaway_closed_participating and hand its root to bind. bind looks up
 * each of the 23 required child views by id in a fixed order. If every one is found, bind passes
 * them with the root to the private constructor; the first one that is absent stops the search and
 * raises a NullPointerException naming its id. An instance holds nothing but these view
 * references.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

/**
 * Instances come only from bind, since the constructor is private, so every field of a built
 * binding refers to a view found under the same root.
 */
public final class RowGiveawayClosedParticipatingBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower CardView type, which the ViewBinding interface's View
   * return type allows.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bottomButtonsContainers;

  @NonNull
  public final ConstraintLayout btnCountdown;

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

  /**
   * Each of the four participant slots pairs an image view with a text view, and bind requires
   * both views of every pair, so a layout that drops either one fails to bind.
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
  public final AppCompatTextView tvCountdownTimer;

  @NonNull
  public final AppCompatTextView tvParticipantsLabel;

  @NonNull
  public final AppCompatTextView tvParticipantsTotal;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  @NonNull
  public final AppCompatTextView tvWinOpportunity;

  /**
   * Stores the references as given without checking them; all the null checks happen in bind
   * before this is called.
   */
  private RowGiveawayClosedParticipatingBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bottomButtonsContainers, @NonNull ConstraintLayout btnCountdown,
      @NonNull ConstraintLayout btnParticipate, @NonNull ConstraintLayout containerFirstImage,
      @NonNull ConstraintLayout containerFourImage, @NonNull ConstraintLayout containerProductImage,
      @NonNull ConstraintLayout containerSecondImage,
      @NonNull ConstraintLayout containerThirdImage, @NonNull AppCompatImageView ivParticipantFour,
      @NonNull AppCompatTextView ivParticipantFourLetter,
      @NonNull AppCompatImageView ivParticipantOne,
      @NonNull AppCompatTextView ivParticipantOneLetter,
      @NonNull AppCompatImageView ivParticipantThree,
      @NonNull AppCompatTextView ivParticipantThreeLetter,
      @NonNull AppCompatImageView ivParticipantTwo,
      @NonNull AppCompatTextView ivParticipantTwoLetter,
      @NonNull AppCompatImageView ivWinnerProductImage,
      @NonNull LinearLayout participantsContainer, @NonNull AppCompatTextView tvCountdownTimer,
      @NonNull AppCompatTextView tvParticipantsLabel,
      @NonNull AppCompatTextView tvParticipantsTotal, @NonNull AppCompatTextView tvProductTitle,
      @NonNull AppCompatTextView tvWinOpportunity) {
    this.rootView = rootView;
    this.bottomButtonsContainers = bottomButtonsContainers;
    this.btnCountdown = btnCountdown;
    this.btnParticipate = btnParticipate;
    this.containerFirstImage = containerFirstImage;
    this.containerFourImage = containerFourImage;
    this.containerProductImage = containerProductImage;
    this.containerSecondImage = containerSecondImage;
    this.containerThirdImage = containerThirdImage;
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
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvParticipantsLabel = tvParticipantsLabel;
    this.tvParticipantsTotal = tvParticipantsTotal;
    this.tvProductTitle = tvProductTitle;
    this.tvWinOpportunity = tvWinOpportunity;
  }

  /**
   * Returns the same CardView that bind received, without a new lookup.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters declared on the root are not
   * resolved against any parent; the caller adds the view to a hierarchy later.
   */
  @NonNull
  public static RowGiveawayClosedParticipatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static RowGiveawayClosedParticipatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout parameters be resolved
    // against parent without adding it yet; the add happens explicitly below, so bind receives the
    // row root itself rather than parent.
    View root = inflater.inflate(R.layout.row_giveaway_closed_participating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a child is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 23 ids and whose own type is CardView. An incomplete
   * subtree yields a NullPointerException, and a root of another type yields a ClassCastException
   * at the cast below.
   */
  @NonNull
  public static RowGiveawayClosedParticipatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so the code after it runs
    // only when a view is absent, with id still holding the failing lookup's resource id.
    missingId: {
      // Lookups run in this fixed order and stop at the first absence. For example, with
      // btn_countdown missing, bottom_buttons_containers is found, id is then set to
      // R.id.btn_countdown, that lookup returns null, and the message names btn_countdown while
      // the later ids are never checked.
      id = R.id.bottom_buttons_containers;
      LinearLayout bottomButtonsContainers = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainers == null) {
        break missingId;
      }

      id = R.id.btn_countdown;
      ConstraintLayout btnCountdown = ViewBindings.findChildViewById(rootView, id);
      if (btnCountdown == null) {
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

      id = R.id.tv_countdown_timer;
      AppCompatTextView tvCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimer == null) {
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

      id = R.id.tv_product_title;
      AppCompatTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_win_opportunity;
      AppCompatTextView tvWinOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (tvWinOpportunity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView and is reached only after all 23 children
      // are found.
      return new RowGiveawayClosedParticipatingBinding((CardView) rootView, bottomButtonsContainers,
          btnCountdown, btnParticipate, containerFirstImage, containerFourImage,
          containerProductImage, containerSecondImage, containerThirdImage, ivParticipantFour,
          ivParticipantFourLetter, ivParticipantOne, ivParticipantOneLetter, ivParticipantThree,
          ivParticipantThreeLetter, ivParticipantTwo, ivParticipantTwoLetter, ivWinnerProductImage,
          participantsContainer, tvCountdownTimer, tvParticipantsLabel, tvParticipantsTotal,
          tvProductTitle, tvWinOpportunity);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // such as one ending in id/btn_countdown for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching this failure must expect a NullPointerException carrying the resource name,
    // not a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
