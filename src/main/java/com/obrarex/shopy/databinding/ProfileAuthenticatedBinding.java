/*
 * Binds the views of the profile_authenticated layout so callers reach them through typed final
 * fields instead of repeated id lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind finds sixteen required views by id beneath a ConstraintLayout root and passes
 * them to the private constructor. An instance is built only when every view is present; otherwise
 * bind throws first, so the public fields are never null on a returned binding.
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

public final class ProfileAuthenticatedBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and reached only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivProfile;

  public final TextView textView10;

  public final TextView tvDirections;

  public final TextView tvEditProfile;

  public final TextView tvGiveaways;

  public final TextView tvGroups;

  public final TextView tvHello;

  public final TextView tvHelp;

  public final TextView tvImageLetter;

  public final TextView tvLegal;

  public final TextView tvLogout;

  public final TextView tvMyAcount;

  public final TextView tvMyCards;

  public final TextView tvMyOrders;

  public final TextView tvTyc;

  public final View view3;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ProfileAuthenticatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfile, @NonNull TextView textView10, @NonNull TextView tvDirections,
      @NonNull TextView tvEditProfile, @NonNull TextView tvGiveaways, @NonNull TextView tvGroups,
      @NonNull TextView tvHello, @NonNull TextView tvHelp, @NonNull TextView tvImageLetter,
      @NonNull TextView tvLegal, @NonNull TextView tvLogout, @NonNull TextView tvMyAcount,
      @NonNull TextView tvMyCards, @NonNull TextView tvMyOrders, @NonNull TextView tvTyc,
      @NonNull View view3) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.textView10 = textView10;
    this.tvDirections = tvDirections;
    this.tvEditProfile = tvEditProfile;
    this.tvGiveaways = tvGiveaways;
    this.tvGroups = tvGroups;
    this.tvHello = tvHello;
    this.tvHelp = tvHelp;
    this.tvImageLetter = tvImageLetter;
    this.tvLegal = tvLegal;
    this.tvLogout = tvLogout;
    this.tvMyAcount = tvMyAcount;
    this.tvMyCards = tvMyCards;
    this.tvMyOrders = tvMyOrders;
    this.tvTyc = tvTyc;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAuthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAuthenticatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets the root's layout params be built
    // for that parent without attaching it. Attachment happens explicitly below, so bind always
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.profile_authenticated, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAuthenticatedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the exception.
    int id;
    // Each lookup assigns id first and breaks out on null, so reaching the return means all
    // sixteen views were found. Checks run in field order and stop at the first gap. For example,
    // if tv_giveaways were absent, the eleven views after it would never be searched and the
    // message would name tv_giveaways.
    missingId: {
      id = R.id.iv_profile;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches; that null is the failure signal tested
      // below.
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_directions;
      TextView tvDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_giveaways;
      TextView tvGiveaways = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveaways == null) {
        break missingId;
      }

      id = R.id.tv_groups;
      TextView tvGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvGroups == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_image_letter;
      TextView tvImageLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLetter == null) {
        break missingId;
      }

      id = R.id.tv_legal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_myAcount;
      TextView tvMyAcount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAcount == null) {
        break missingId;
      }

      id = R.id.tv_myCards;
      TextView tvMyCards = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCards == null) {
        break missingId;
      }

      id = R.id.tv_myOrders;
      TextView tvMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrders == null) {
        break missingId;
      }

      id = R.id.tv_tyc;
      TextView tvTyc = ViewBindings.findChildViewById(rootView, id);
      if (tvTyc == null) {
        break missingId;
      }

      id = R.id.view3;
      // Bound as a plain View, so any view type carrying this id passes the check.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ProfileAuthenticatedBinding((ConstraintLayout) rootView, ivProfile, textView10,
          tvDirections, tvEditProfile, tvGiveaways, tvGroups, tvHello, tvHelp, tvImageLetter,
          tvLegal, tvLogout, tvMyAcount, tvMyCards, tvMyOrders, tvTyc, view3);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
