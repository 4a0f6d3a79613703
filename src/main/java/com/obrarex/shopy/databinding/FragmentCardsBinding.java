/*
 * Holds typed references to the 13 required child views of R.layout.fragment_cards plus its
 * ConstraintLayout root. inflate builds that layout and passes the tree to bind, and bind can also
 * be given a tree that is already inflated. bind looks up each ID in the order the fields are
 * declared and stops at the first lookup that returns null. It then throws with that ID's resource
 * name, so a returned binding has every field set. The class only finds and hands out the views;
 * it sets nothing on them.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, through the private constructor. Every field is final, so a
 * binding stays tied to one view tree.
 */
public final class FragmentCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDirections;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoGroups;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAddCard;

  @NonNull
  public final LinearLayout llMyDirections;

  @NonNull
  public final MaterialButton mdAddCard;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * bind sets no layout manager or adapter on this RecyclerView. It is handed back exactly as the
   * layout declares it.
   */
  @NonNull
  public final RecyclerView rvDirections;

  /**
   * This is the appcompat Toolbar class. A framework android.widget.Toolbar under this ID would
   * fail the typed lookup in bind with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoGroupsSubTitle;

  @NonNull
  public final TextView tvNoGroupsTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDirections, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoGroups, @NonNull ImageView ivShare, @NonNull LinearLayout llAddCard,
      @NonNull LinearLayout llMyDirections, @NonNull MaterialButton mdAddCard,
      @NonNull ProgressBar pbLoader, @NonNull RecyclerView rvDirections, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoGroupsSubTitle, @NonNull TextView tvNoGroupsTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNoDirections = clNoDirections;
    this.ivBack = ivBack;
    this.ivNoGroups = ivNoGroups;
    this.ivShare = ivShare;
    this.llAddCard = llAddCard;
    this.llMyDirections = llMyDirections;
    this.mdAddCard = mdAddCard;
    this.pbLoader = pbLoader;
    this.rvDirections = rvDirections;
    this.toolbar = toolbar;
    this.tvNoGroupsSubTitle = tvNoGroupsSubTitle;
    this.tvNoGroupsTitle = tvNoGroupsTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received. That is the inflated root when the
    // binding came from inflate.
    return rootView;
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root gets no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create the root's layout params for that container. The
    // false keeps attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws. The view
    // is attached before bind, so it remains in parent even if bind fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks with id still set, so the thrown message names the first absent
    // view in this order. For example, with cl_noDirections present and iv_back absent, the error
    // names iv_back, whatever else is missing.
    missingId: {
      id = R.id.cl_noDirections;
      ConstraintLayout clNoDirections = ViewBindings.findChildViewById(rootView, id);
      if (clNoDirections == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_noGroups;
      ImageView ivNoGroups = ViewBindings.findChildViewById(rootView, id);
      if (ivNoGroups == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_addCard;
      LinearLayout llAddCard = ViewBindings.findChildViewById(rootView, id);
      if (llAddCard == null) {
        break missingId;
      }

      id = R.id.ll_myDirections;
      LinearLayout llMyDirections = ViewBindings.findChildViewById(rootView, id);
      if (llMyDirections == null) {
        break missingId;
      }

      id = R.id.md_addCard;
      // findChildViewById returns the view as the variable's type. A view of a different class
      // under md_addCard throws a ClassCastException here, not the missing-ID error.
      MaterialButton mdAddCard = ViewBindings.findChildViewById(rootView, id);
      if (mdAddCard == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rv_directions;
      RecyclerView rvDirections = ViewBindings.findChildViewById(rootView, id);
      if (rvDirections == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_noGroupsSubTitle;
      TextView tvNoGroupsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGroupsSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_noGroupsTitle;
      TextView tvNoGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGroupsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All 13 children were found. The root cast comes last, so a root that is not a
      // ConstraintLayout is reported by a ClassCastException only after the lookups pass.
      return new FragmentCardsBinding((ConstraintLayout) rootView, clNoDirections, ivBack,
          ivNoGroups, ivShare, llAddCard, llMyDirections, mdAddCard, pbLoader, rvDirections,
          toolbar, tvNoGroupsSubTitle, tvNoGroupsTitle, tvTitle);
    }
    // getResourceName gives the package:type/entry form, which turns the int ID into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
