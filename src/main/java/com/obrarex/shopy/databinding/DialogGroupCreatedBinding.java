/*
 * Gives typed access to the dialog_group_created layout: its root LinearLayout plus five child
 * views held in final fields, so callers don't look them up by id themselves. Both inflate
 * overloads inflate the layout and pass the new view to bind. bind can also be called on its own
 * for a view inflated elsewhere. bind resolves every required id, in a fixed order, before the
 * private constructor runs. The instance never changes after that, and getRoot returns the view
 * the caller must attach or show.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class DialogGroupCreatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mbCheck;

  @NonNull
  public final MaterialButton mbContinue;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogGroupCreatedBinding(@NonNull LinearLayout rootView, @NonNull ImageView mbCheck,
      @NonNull MaterialButton mbContinue, @NonNull TextView tvDetails,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mbCheck = mbCheck;
    this.mbContinue = mbContinue;
    this.tvDetails = tvDetails;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a hard false lets the inflater size the root from the parent's layout
    // params without attaching it; attaching is done explicitly below. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_group_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupCreatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so the first missing view breaks out with id
    // still naming it. For example, if mb_check is found but mbContinue is not, the message names
    // mbContinue and the last three ids are never checked.
    missingId: {
      id = R.id.mb_check;
      ImageView mbCheck = ViewBindings.findChildViewById(rootView, id);
      if (mbCheck == null) {
        break missingId;
      }

      id = R.id.mbContinue;
      MaterialButton mbContinue = ViewBindings.findChildViewById(rootView, id);
      if (mbContinue == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's root LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogGroupCreatedBinding((LinearLayout) rootView, mbCheck, mbContinue, tvDetails,
          tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
