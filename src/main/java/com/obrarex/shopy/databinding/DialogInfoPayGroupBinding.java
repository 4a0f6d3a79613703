/*
 * Gives typed access to the dialog_info_pay_group layout: its root LinearLayout, a button, a title
 * text view and a plain view. inflate creates the view tree and passes it to bind. bind needs all
 * three ids to resolve before it builds the immutable binding, and otherwise throws naming the
 * first missing id. getRoot returns the view a caller must display.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class DialogInfoPayGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbContinue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDrawer;

  private DialogInfoPayGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbContinue, @NonNull TextView tvTitle, @NonNull View vDrawer) {
    this.rootView = rootView;
    this.mbContinue = mbContinue;
    this.tvTitle = tvTitle;
    this.vDrawer = vDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoPayGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoPayGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done afterwards with addView.
    // That call throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_info_pay_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoPayGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it on the first missing view. For example,
    // if mb_continue resolves but tv_title does not, the message names tv_title and v_drawer is
    // never looked up.
    missingId: {
      id = R.id.mb_continue;
      MaterialButton mbContinue = ViewBindings.findChildViewById(rootView, id);
      if (mbContinue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Typed as a plain View, so only the presence of v_drawer is checked, not its widget class.
      id = R.id.v_drawer;
      View vDrawer = ViewBindings.findChildViewById(rootView, id);
      if (vDrawer == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of this layout and throws
      // ClassCastException for any other type.
      return new DialogInfoPayGroupBinding((LinearLayout) rootView, mbContinue, tvTitle, vDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
