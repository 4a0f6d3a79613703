/*
 * Gives typed access to the dialog_no_directions layout: its root LinearLayout, a button, a close
 * image, and title and subtitle text views. Both inflate overloads produce the view tree and
 * delegate to bind. bind requires all four ids and throws on the first one it cannot find. Once
 * constructed, the binding's fields and root stay fixed for the life of the instance.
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

public final class DialogNoDirectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btAddInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogNoDirectionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btAddInfo, @NonNull ImageView ivClose,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAddInfo = btAddInfo;
    this.ivClose = ivClose;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params, but attachment is left to the addView below.
    // That call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_no_directions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoDirectionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bt_addInfo, iv_close, tv_subTitle, tv_title, and id always holds the one being
    // tried. For example, if iv_close is absent the block breaks there, the exception reports
    // iv_close, and the two text views are never searched.
    missingId: {
      id = R.id.bt_addInfo;
      MaterialButton btAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (btAddInfo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The cast holds only when rootView is this layout's root LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogNoDirectionsBinding((LinearLayout) rootView, btAddInfo, ivClose, tvSubTitle,
          tvTitle);
    }
    // getResourceName converts the integer id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
