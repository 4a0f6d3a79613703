/*
 * Ties the views of the winner bottom sheet layout to typed, non-null fields, so callers can reach
 * each child without repeated id lookups. Callers get an instance in one of two ways: inflate the
 * layout with either inflate method, or pass an existing root to bind. Both paths end in bind,
 * which looks up 27 child ids in a fixed order and hands the found views to the private
 * constructor. If any child is absent, bind throws a NullPointerException naming that id, so a
 * returned instance has every field set. The root itself must be a ConstraintLayout, because bind
 * casts it.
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
 * Instances are immutable holders; all fields are final and assigned once in the constructor.
 */
public final class WinnerBottomSheetFragmentBinding implements ViewBinding {
  /**
   * This is the top view of the layout, exposed only through getRoot so it satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsContainers;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnSeeMoreGiveaways;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout containerFirstImage;

  @NonNull
  public final ConstraintLayout containerFourImage;

  @NonNull
  public final ConstraintLayout containerImageWinner;

  @NonNull
  public final ConstraintLayout containerSecondImage;

  @NonNull
  public final ConstraintLayout containerThirdImage;

  @NonNull
  public final AppCompatImageView ivMarker;

  /**
   * Each participant slot pairs an image view with a separate text view, and the four slots are
   * laid out the same way; the Letter fields here are text views despite their prefix.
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
  public final AppCompatImageView ivWinnerImage;

  @NonNull
  public final LinearLayout participantsContainer;

  @NonNull
  public final AppCompatTextView tvGiveawayApplication;

  @NonNull
  public final AppCompatTextView tvParticipantsLabel;

  @NonNull
  public final AppCompatTextView tvParticipantsTotal;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWinnerName;

  @NonNull
  public final AppCompatTextView tvWinnerParticipantLetter;

  /**
   * The constructor is private, so only bind creates instances, and every argument has already
   * passed a null check there.
   */
  private WinnerBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonsContainers, @NonNull ConstraintLayout btnClose,
      @NonNull ConstraintLayout btnSeeMoreGiveaways, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout containerFirstImage, @NonNull ConstraintLayout containerFourImage,
      @NonNull ConstraintLayout containerImageWinner, @NonNull ConstraintLayout containerSecondImage,
      @NonNull ConstraintLayout containerThirdImage, @NonNull AppCompatImageView ivMarker,
      @NonNull AppCompatImageView ivParticipantFour,
      @NonNull AppCompatTextView ivParticipantFourLetter,
      @NonNull AppCompatImageView ivParticipantOne,
      @NonNull AppCompatTextView ivParticipantOneLetter,
      @NonNull AppCompatImageView ivParticipantThree,
      @NonNull AppCompatTextView ivParticipantThreeLetter,
      @NonNull AppCompatImageView ivParticipantTwo,
      @NonNull AppCompatTextView ivParticipantTwoLetter, @NonNull AppCompatImageView ivWinnerImage,
      @NonNull LinearLayout participantsContainer,
      @NonNull AppCompatTextView tvGiveawayApplication,
      @NonNull AppCompatTextView tvParticipantsLabel,
      @NonNull AppCompatTextView tvParticipantsTotal, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWinnerName,
      @NonNull AppCompatTextView tvWinnerParticipantLetter) {
    // Each view is stored as received, with no checks of its own, since bind already rejected
    // missing views.
    this.rootView = rootView;
    this.bottomButtonsContainers = bottomButtonsContainers;
    this.btnClose = btnClose;
    this.btnSeeMoreGiveaways = btnSeeMoreGiveaways;
    this.constraintLayout3 = constraintLayout3;
    this.containerFirstImage = containerFirstImage;
    this.containerFourImage = containerFourImage;
    this.containerImageWinner = containerImageWinner;
    this.containerSecondImage = containerSecondImage;
    this.containerThirdImage = containerThirdImage;
    this.ivMarker = ivMarker;
    this.ivParticipantFour = ivParticipantFour;
    this.ivParticipantFourLetter = ivParticipantFourLetter;
    this.ivParticipantOne = ivParticipantOne;
    this.ivParticipantOneLetter = ivParticipantOneLetter;
    this.ivParticipantThree = ivParticipantThree;
    this.ivParticipantThreeLetter = ivParticipantThreeLetter;
    this.ivParticipantTwo = ivParticipantTwo;
    this.ivParticipantTwoLetter = ivParticipantTwoLetter;
    this.ivWinnerImage = ivWinnerImage;
    this.participantsContainer = participantsContainer;
    this.tvGiveawayApplication = tvGiveawayApplication;
    this.tvParticipantsLabel = tvParticipantsLabel;
    this.tvParticipantsTotal = tvParticipantsTotal;
    this.tvProductName = tvProductName;
    this.tvTitle = tvTitle;
    this.tvWinnerName = tvWinnerName;
    this.tvWinnerParticipantLetter = tvWinnerParticipantLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same object that bind received as rootView, so it can serve as the content
    // view of whatever hosts the sheet.
    return rootView;
  }

  @NonNull
  public static WinnerBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the root is created without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinnerBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: with true, LayoutInflater would return the parent rather than
    // the layout root, and bind would then search and cast the wrong view. The parent is passed
    // only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.winner_bottom_sheet_fragment, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and externally supplied roots go through the same lookups, so both paths report a
    // missing child the same way.
    return bind(root);
  }

  @NonNull
  public static WinnerBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    // Each break in this labeled block skips the return and lands on the throw, while id still
    // holds the value of the lookup that failed.
    missingId: {
      id = R.id.bottom_buttons_containers;
      // findChildViewById returns null when no view with this id is found, and that null triggers
      // the break.
      LinearLayout bottomButtonsContainers = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainers == null) {
        break missingId;
      }

      // The lookup order decides which id gets reported. For example, if both btn_close and
      // tv_title are missing, only btn_close is named, because the block stops at the first gap.
      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_see_more_giveaways;
      ConstraintLayout btnSeeMoreGiveaways = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreGiveaways == null) {
        break missingId;
      }

      // This container is held like the others; a layout without it fails binding even if nothing
      // else uses the field.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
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

      id = R.id.container_image_winner;
      ConstraintLayout containerImageWinner = ViewBindings.findChildViewById(rootView, id);
      if (containerImageWinner == null) {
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

      id = R.id.iv_marker;
      AppCompatImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.iv_participant_four;
      AppCompatImageView ivParticipantFour = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantFour == null) {
        break missingId;
      }

      id = R.id.iv_participant_four_letter;
      // The generic lookup is cast to the declared field type, so a view with this id but another
      // class causes a ClassCastException instead of the named NullPointerException.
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

      // The winner image lookup is independent of the four participant slots; each is checked
      // separately, so one can be present while another is missing.
      id = R.id.iv_winner_image;
      AppCompatImageView ivWinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWinnerImage == null) {
        break missingId;
      }

      // The participants container is looked up by its own id rather than taken as the parent of
      // the slot views, so nesting changes in the layout do not affect this lookup.
      id = R.id.participants_container;
      LinearLayout participantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantsContainer == null) {
        break missingId;
      }

      id = R.id.tv_giveaway_application;
      AppCompatTextView tvGiveawayApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveawayApplication == null) {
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

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_winner_name;
      AppCompatTextView tvWinnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerName == null) {
        break missingId;
      }

      // This is the 27th and last lookup; passing its check means every field of the binding has a
      // view.
      id = R.id.tv_winner_participant_letter;
      AppCompatTextView tvWinnerParticipantLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerParticipantLetter == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails with a ClassCastException rather than a missing-view message.
      return new WinnerBottomSheetFragmentBinding((ConstraintLayout) rootView,
          bottomButtonsContainers, btnClose, btnSeeMoreGiveaways, constraintLayout3,
          containerFirstImage, containerFourImage, containerImageWinner, containerSecondImage,
          containerThirdImage, ivMarker, ivParticipantFour, ivParticipantFourLetter,
          ivParticipantOne, ivParticipantOneLetter, ivParticipantThree, ivParticipantThreeLetter,
          ivParticipantTwo, ivParticipantTwoLetter, ivWinnerImage, participantsContainer,
          tvGiveawayApplication, tvParticipantsLabel, tvParticipantsTotal, tvProductName, tvTitle,
          tvWinnerName, tvWinnerParticipantLetter);
    }
    // Control reaches this line only through a break. getResourceName turns the failing id into
    // its resource name, for example giving the tv_title entry instead of a raw integer, so the
    // error names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
