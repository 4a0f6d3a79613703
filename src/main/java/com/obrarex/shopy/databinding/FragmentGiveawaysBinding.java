/*
 * Holds typed references to the giveaways screen's root LinearLayout, its back icon and its list.
 * The one-argument inflate passes a null parent and no attach. Both inflate paths end in bind,
 * which finds iv_back and then rv_giveaways_list and throws on the first one absent.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_giveaways; every listed view must be present or bind throws.
 */
public final class FragmentGiveawaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvGiveawaysList;

  /**
   * Reached only from bind, so every field it sets is non-null.
   */
  private FragmentGiveawaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvGiveawaysList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvGiveawaysList = rvGiveawaysList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiveawaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveawaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView after inflating, so a true value with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_giveaways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveawaysBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. When rv_giveaways_list is missing, the break leaves
    // R.id.rv_giveaways_list in id for the message below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_giveaways_list;
      RecyclerView rvGiveawaysList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiveawaysList == null) {
        break missingId;
      }

      return new FragmentGiveawaysBinding((LinearLayout) rootView, ivBack, rvGiveawaysList);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
