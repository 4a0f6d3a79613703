/*
 * Gives typed access to the dialog_group_joined layout: its root LinearLayout plus eight required
 * child views, among them separate join and completed variants of the title and subtitle. Both
 * inflate overloads inflate the layout and delegate to bind. bind resolves all eight ids in a
 * fixed order and throws if any is absent, so a constructed instance always holds every view.
 * getRoot returns the root view that the caller displays.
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

public final class DialogGroupJoinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivConfeti;

  @NonNull
  public final MaterialButton mbContinue;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvSubTitleCompleted;

  @NonNull
  public final TextView tvSubTitleJoin;

  @NonNull
  public final TextView tvTitleCompleted;

  @NonNull
  public final TextView tvTitleJoin;

  private DialogGroupJoinedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivConfeti, @NonNull MaterialButton mbContinue,
      @NonNull TextView tvDetails, @NonNull TextView tvSubTitleCompleted,
      @NonNull TextView tvSubTitleJoin, @NonNull TextView tvTitleCompleted,
      @NonNull TextView tvTitleJoin) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivConfeti = ivConfeti;
    this.mbContinue = mbContinue;
    this.tvDetails = tvDetails;
    this.tvSubTitleCompleted = tvSubTitleCompleted;
    this.tvSubTitleJoin = tvSubTitleJoin;
    this.tvTitleCompleted = tvTitleCompleted;
    this.tvTitleJoin = tvTitleJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to compute layout params and is never told to attach.
    // Attaching happens through addView, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.dialog_group_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupJoinedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup exits this block with id still holding that view's id. For example,
    // if tv_subTitle_join is missing, the exception names it even when tv_title_completed and
    // tv_title_join are also absent, because those are never checked.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_confeti;
      ImageView ivConfeti = ViewBindings.findChildViewById(rootView, id);
      if (ivConfeti == null) {
        break missingId;
      }

      // Here the button's id is mbContinue, while the purchase and pay-group bindings look up
      // mb_continue for a field of the same name. Renaming an id in one layout affects only the
      // binding for that layout.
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

      id = R.id.tv_subTitle_completed;
      TextView tvSubTitleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleCompleted == null) {
        break missingId;
      }

      id = R.id.tv_subTitle_join;
      TextView tvSubTitleJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleJoin == null) {
        break missingId;
      }

      id = R.id.tv_title_completed;
      TextView tvTitleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCompleted == null) {
        break missingId;
      }

      id = R.id.tv_title_join;
      TextView tvTitleJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleJoin == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, which holds when it came from inflating
      // dialog_group_joined; any other view throws ClassCastException.
      return new DialogGroupJoinedBinding((LinearLayout) rootView, ivCheck, ivConfeti, mbContinue,
          tvDetails, tvSubTitleCompleted, tvSubTitleJoin, tvTitleCompleted, tvTitleJoin);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
