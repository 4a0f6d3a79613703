/*
 * Binds the row_giveaway_closed layout: a CardView root holding twenty-three required views, among
 * them ConstraintLayout and LinearLayout containers, four participant slots of an image view plus
 * a text view each, and several AppCompatTextViews. Either inflate overload creates the layout and
 * delegates to bind, which looks up every view by id in a fixed order and hands them to the
 * private constructor. No binding exists unless all views were found, so the public fields are
 * non-null on any returned instance. A missing view ends in an exception naming its id.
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

public final class RowGiveawayClosedBinding implements ViewBinding {
  /**
   * The CardView root. getRoot returns it typed as CardView, so callers can use card methods
   * without a cast.
   */
  private final CardView rootView;

  public final LinearLayout bottomButtonsContainers;

  /**
   * Like btnParticipate, this is a ConstraintLayout rather than a Button widget, so clicks and
   * enabled state are set on it through the generic View methods.
   */
  public final ConstraintLayout btnCountdown;

  public final ConstraintLayout btnParticipate;

  public final ConstraintLayout containerFirstImage;

  public final ConstraintLayout containerFourImage;

  public final ConstraintLayout containerProductImage;

  public final ConstraintLayout containerSecondImage;

  public final ConstraintLayout containerThirdImage;

  public final AppCompatImageView ivParticipantFour;

  /**
   * The Letter fields are AppCompatTextViews even though their names start with iv, so they take
   * text, not drawables.
   */
  public final AppCompatTextView ivParticipantFourLetter;

  public final AppCompatImageView ivParticipantOne;

  public final AppCompatTextView ivParticipantOneLetter;

  public final AppCompatImageView ivParticipantThree;

  public final AppCompatTextView ivParticipantThreeLetter;

  public final AppCompatImageView ivParticipantTwo;

  public final AppCompatTextView ivParticipantTwoLetter;

  public final AppCompatImageView ivWinnerProductImage;

  public final LinearLayout participantsContainer;

  public final AppCompatTextView tvCountdownTimer;

  public final AppCompatTextView tvParticipantsLabel;

  public final AppCompatTextView tvParticipantsTotal;

  public final AppCompatTextView tvProductTitle;

  public final AppCompatTextView tvWinOpportunity;

  /**
   * Private, so bind is the only caller; it passes each view after that view's null check, in the
   * order the fields are declared.
   */
  private RowGiveawayClosedBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bottomButtonsContainers, @NonNull ConstraintLayout btnCountdown,
      @NonNull ConstraintLayout btnParticipate, @NonNull ConstraintLayout containerFirstImage,
      @NonNull ConstraintLayout containerFourImage,
      @NonNull ConstraintLayout containerProductImage,
      @NonNull ConstraintLayout containerSecondImage,
      @NonNull ConstraintLayout containerThirdImage,
      @NonNull AppCompatImageView ivParticipantFour,
      @NonNull AppCompatTextView ivParticipantFourLetter,
      @NonNull AppCompatImageView ivParticipantOne,
      @NonNull AppCompatTextView ivParticipantOneLetter,
      @NonNull AppCompatImageView ivParticipantThree,
      @NonNull AppCompatTextView ivParticipantThreeLetter,
      @NonNull AppCompatImageView ivParticipantTwo,
      @NonNull AppCompatTextView ivParticipantTwoLetter,
      @NonNull AppCompatImageView ivWinnerProductImage,
      @NonNull LinearLayout participantsContainer,
      @NonNull AppCompatTextView tvCountdownTimer,
      @NonNull AppCompatTextView tvParticipantsLabel,
      @NonNull AppCompatTextView tvParticipantsTotal,
      @NonNull AppCompatTextView tvProductTitle,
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGiveawayClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGiveawayClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the CardView's layout params be built for
    // that parent, while bind still receives the CardView rather than parent as the root.
    View root = inflater.inflate(R.layout.row_giveaway_closed, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGiveawayClosedBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it identifies the first view that
    // was not found.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first null. For example, if
    // iv_participant_two_letter were missing, fifteen views would already have been found and
    // dropped. The seven after it would never be searched, and the exception would name
    // iv_participant_two_letter.
    missingId: {
      id = R.id.bottom_buttons_containers;
      // findChildViewById searches the descendants of rootView but not rootView itself and returns
      // null on no match. That null is what sends control to the exception below the block.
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
      // Each participant slot is checked as its image and then its letter view, so the four slots
      // take eight consecutive lookups, ordered four, one, three, two by name.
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

      // Bound as a LinearLayout; a view with this id of an incompatible type fails at this
      // assignment with ClassCastException rather than at the null check.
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

      // Reached only after all twenty-three lookups succeed. The CardView cast throws
      // ClassCastException if the layout root is another type, even when every child exists.
      return new RowGiveawayClosedBinding((CardView) rootView, bottomButtonsContainers,
          btnCountdown, btnParticipate, containerFirstImage, containerFourImage,
          containerProductImage, containerSecondImage, containerThirdImage, ivParticipantFour,
          ivParticipantFourLetter, ivParticipantOne, ivParticipantOneLetter, ivParticipantThree,
          ivParticipantThreeLetter, ivParticipantTwo, ivParticipantTwoLetter,
          ivWinnerProductImage, participantsContainer, tvCountdownTimer, tvParticipantsLabel,
          tvParticipantsTotal, tvProductTitle, tvWinOpportunity);
    }
    // getResourceName converts the numeric id into its package-qualified resource name, so the
    // message points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means nothing is bound and none of the views found before the gap
    // are kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
