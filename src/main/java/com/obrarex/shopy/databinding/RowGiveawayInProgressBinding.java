/*
 * Binds the row_giveaway_in_progress layout, whose root is a CardView, to a set of typed view
 * references. The inflate overloads build the view tree from the layout resource and then hand the
 * root to bind. bind looks up every required child by its resource ID and either passes them all
 * to the private constructor or throws, naming the first ID it could not find. Every reference is
 * final and set once, so a binding never changes which views it points at after it is created.
 * getRoot gives callers the CardView to place into a list or parent.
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
 * Implements ViewBinding, so callers can reach the row's top view through getRoot without knowing
 * the concrete class. Instances come only from bind, because the constructor is private.
 */
public final class RowGiveawayInProgressBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed as CardView because bind casts the
   * root to that type before construction.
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

  @NonNull
  public final AppCompatImageView ivParticipantFour;

  /**
   * Each of the four participant slots has an image field and a ...Letter field. The ...Letter
   * field is declared as a text view, not an image view, despite its iv prefix.
   */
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

  private RowGiveawayInProgressBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bottomButtonsContainers, @NonNull ConstraintLayout btnCountdown,
      @NonNull ConstraintLayout btnParticipate, @NonNull ConstraintLayout containerFirstImage,
      @NonNull ConstraintLayout containerFourImage, @NonNull ConstraintLayout containerProductImage,
      @NonNull ConstraintLayout containerSecondImage, @NonNull ConstraintLayout containerThirdImage,
      @NonNull AppCompatImageView ivParticipantFour,
      @NonNull AppCompatTextView ivParticipantFourLetter,
      @NonNull AppCompatImageView ivParticipantOne, @NonNull AppCompatTextView ivParticipantOneLetter,
      @NonNull AppCompatImageView ivParticipantThree,
      @NonNull AppCompatTextView ivParticipantThreeLetter,
      @NonNull AppCompatImageView ivParticipantTwo, @NonNull AppCompatTextView ivParticipantTwoLetter,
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

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same view object that was passed to bind, so it is the top of the inflated tree
    // and the parent of every bound child.
    return rootView;
  }

  @NonNull
  public static RowGiveawayInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params from a parent, so the root's
    // layout_ attributes take effect only once some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGiveawayInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row itself rather than the parent.
    // The parent is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.row_giveaway_in_progress, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, which then requires a non-null parent; a null
      // parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    // The view is already attached at this point when attachToParent was true. If bind then
    // throws, the parent keeps the half-used row.
    return bind(root);
  }

  @NonNull
  public static RowGiveawayInProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Any failed lookup breaks out with id still holding the ID that failed, which skips
    // construction and falls through to the throw. A complete pass returns from inside the block,
    // so the code after it runs only on failure.
    missingId: {
      id = R.id.bottom_buttons_containers;
      // findChildViewById returns null when no descendant of rootView has this ID. The generic
      // result is cast to LinearLayout at this assignment, so a child with the right ID but
      // another class throws ClassCastException instead of reaching the null check.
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
      // For example, if tv_countdown_timer is absent, the 18 earlier lookups succeed, id is left
      // at R.id.tv_countdown_timer, and the message reports that name. The lookups after it are
      // never attempted.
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

      // The cast requires the root itself to be a CardView; otherwise this throws
      // ClassCastException even though every child was found. The arguments must follow the
      // constructor's parameter order, because many share a type and a swap would still compile.
      return new RowGiveawayInProgressBinding((CardView) rootView, bottomButtonsContainers,
          btnCountdown, btnParticipate, containerFirstImage, containerFourImage,
          containerProductImage, containerSecondImage, containerThirdImage, ivParticipantFour,
          ivParticipantFourLetter, ivParticipantOne, ivParticipantOneLetter, ivParticipantThree,
          ivParticipantThreeLetter, ivParticipantTwo, ivParticipantTwoLetter, ivWinnerProductImage,
          participantsContainer, tvCountdownTimer, tvParticipantsLabel, tvParticipantsTotal,
          tvProductTitle, tvWinOpportunity);
    }
    // getResourceName returns the full resource name in the package:type/entry form, ending in id/
    // followed by the entry name, for example id/tv_win_opportunity. That makes the failing view
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by this exception rather than a null result. A caller that
    // inflates layouts which may lack some of these IDs has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
