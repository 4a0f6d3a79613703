/*
 * Holds typed references to the views of the row_giveaway_winner layout, so callers can fill a
 * giveaway winner row without repeated ID lookups. Callers either inflate the layout through one
 * of the inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which
 * resolves 25 child views by ID and hands them, with the root, to the private constructor. The
 * resulting object never changes: every view field is final and set once. A missing view stops
 * construction with an exception naming the absent ID.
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
 * Implements ViewBinding so generic code can reach the row's top view through getRoot. Instances
 * come only from bind, because the constructor is private.
 */
public final class RowGiveawayWinnerBinding implements ViewBinding {
  /**
   * The inflated layout's top view, cast to ConstraintLayout in bind. It is kept private and
   * exposed through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven ConstraintLayout fields from containerFirstImage to containerThirdImage are child
   * containers found by ID under the root. Like every view field here, each is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout containerFirstImage;

  @NonNull
  public final ConstraintLayout containerFourImage;

  @NonNull
  public final ConstraintLayout containerImage;

  @NonNull
  public final ConstraintLayout containerImageWinner;

  @NonNull
  public final ConstraintLayout containerProductImage;

  @NonNull
  public final ConstraintLayout containerSecondImage;

  @NonNull
  public final ConstraintLayout containerThirdImage;

  /**
   * The participant fields come in pairs per position: an image view, and a text view with the
   * same base name plus Letter. Both members of each pair must exist in the layout or bind throws.
   */
  @NonNull
  public final AppCompatImageView ivParticipantFour;

  /**
   * Typed as a text view despite its iv prefix, so code that treats this field as an image view
   * will not compile.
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
  public final AppCompatImageView ivWinnerUserImage;

  /**
   * The only LinearLayout in this binding. The view with this ID must be a LinearLayout or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout participantsContainer;

  @NonNull
  public final AppCompatTextView tvGiveawayDate;

  @NonNull
  public final AppCompatTextView tvParticipantsLabel;

  @NonNull
  public final AppCompatTextView tvParticipantsTotal;

  @NonNull
  public final AppCompatTextView tvWinnerName;

  @NonNull
  public final AppCompatTextView tvWinnerParticipantLetter;

  @NonNull
  public final AppCompatTextView tvWinnerProduct;

  @NonNull
  public final AppCompatTextView tvWinningTitle;

  /**
   * Private so that only bind creates instances, which ties every argument to the same inflated
   * tree. The constructor itself does no checks and simply stores each reference.
   */
  private RowGiveawayWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerFirstImage, @NonNull ConstraintLayout containerFourImage,
      @NonNull ConstraintLayout containerImage, @NonNull ConstraintLayout containerImageWinner,
      @NonNull ConstraintLayout containerProductImage,
      @NonNull ConstraintLayout containerSecondImage, @NonNull ConstraintLayout containerThirdImage,
      @NonNull AppCompatImageView ivParticipantFour,
      @NonNull AppCompatTextView ivParticipantFourLetter,
      @NonNull AppCompatImageView ivParticipantOne,
      @NonNull AppCompatTextView ivParticipantOneLetter,
      @NonNull AppCompatImageView ivParticipantThree,
      @NonNull AppCompatTextView ivParticipantThreeLetter,
      @NonNull AppCompatImageView ivParticipantTwo,
      @NonNull AppCompatTextView ivParticipantTwoLetter,
      @NonNull AppCompatImageView ivWinnerProductImage,
      @NonNull AppCompatImageView ivWinnerUserImage, @NonNull LinearLayout participantsContainer,
      @NonNull AppCompatTextView tvGiveawayDate, @NonNull AppCompatTextView tvParticipantsLabel,
      @NonNull AppCompatTextView tvParticipantsTotal,
      @NonNull AppCompatTextView tvWinnerName, @NonNull AppCompatTextView tvWinnerParticipantLetter,
      @NonNull AppCompatTextView tvWinnerProduct,
      @NonNull AppCompatTextView tvWinningTitle) {
    this.rootView = rootView;
    this.containerFirstImage = containerFirstImage;
    this.containerFourImage = containerFourImage;
    this.containerImage = containerImage;
    this.containerImageWinner = containerImageWinner;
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
    this.ivWinnerUserImage = ivWinnerUserImage;
    this.participantsContainer = participantsContainer;
    this.tvGiveawayDate = tvGiveawayDate;
    this.tvParticipantsLabel = tvParticipantsLabel;
    this.tvParticipantsTotal = tvParticipantsTotal;
    this.tvWinnerName = tvWinnerName;
    this.tvWinnerParticipantLetter = tvWinnerParticipantLetter;
    this.tvWinnerProduct = tvWinnerProduct;
    this.tvWinningTitle = tvWinningTitle;
  }

  /**
   * Returns the object that was passed into bind, so changes made through it show wherever the row
   * is attached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes get no parent to produce
   * layout params for, and the view is left detached.
   */
  @NonNull
  public static RowGiveawayWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to LayoutInflater with attachToRoot false so the root's layout_* attributes
   * become layout params for that parent, then adds the view itself when asked. Because bind runs
   * after attaching, a missing view throws with the row already added to the parent.
   */
  @NonNull
  public static RowGiveawayWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_giveaway_winner, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent this call throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads and outside callers converge on bind, so its checks apply to every
    // instance.
    return bind(root);
  }

  /**
   * Accepts any view tree whose children match this layout, so a view inflated elsewhere can be
   * bound. The root must be a ConstraintLayout, or the cast in the return throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static RowGiveawayWinnerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error code,
    // while id still holds the ID of the view that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported. For example, container_first_image would be named before tv_winner_name.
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

      id = R.id.container_image;
      ConstraintLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.container_image_winner;
      ConstraintLayout containerImageWinner = ViewBindings.findChildViewById(rootView, id);
      if (containerImageWinner == null) {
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

      id = R.id.iv_winner_user_image;
      AppCompatImageView ivWinnerUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWinnerUserImage == null) {
        break missingId;
      }

      id = R.id.participants_container;
      LinearLayout participantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantsContainer == null) {
        break missingId;
      }

      id = R.id.tv_giveaway_date;
      AppCompatTextView tvGiveawayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveawayDate == null) {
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

      id = R.id.tv_winner_name;
      AppCompatTextView tvWinnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerName == null) {
        break missingId;
      }

      id = R.id.tv_winner_participant_letter;
      AppCompatTextView tvWinnerParticipantLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerParticipantLetter == null) {
        break missingId;
      }

      id = R.id.tv_winner_product;
      AppCompatTextView tvWinnerProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerProduct == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and the constructor below receives no
      // null.
      id = R.id.tv_winning_title;
      AppCompatTextView tvWinningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningTitle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view. The root is cast here rather than checked
      // up front.
      return new RowGiveawayWinnerBinding((ConstraintLayout) rootView, containerFirstImage,
          containerFourImage, containerImage, containerImageWinner, containerProductImage,
          containerSecondImage, containerThirdImage, ivParticipantFour, ivParticipantFourLetter,
          ivParticipantOne, ivParticipantOneLetter, ivParticipantThree, ivParticipantThreeLetter,
          ivParticipantTwo, ivParticipantTwoLetter, ivWinnerProductImage, ivWinnerUserImage,
          participantsContainer, tvGiveawayDate, tvParticipantsLabel, tvParticipantsTotal,
          tvWinnerName, tvWinnerParticipantLetter, tvWinnerProduct, tvWinningTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, so the message says which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it, and the
    // layout and this class must agree on every ID listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
