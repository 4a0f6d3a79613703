/*
 * Binds the dialog_buy_dues layout: inflate builds the view tree and bind resolves its button,
 * scroll view and text view by ID, returning an immutable holder or throwing for the first ID not
 * found.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBuyDuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbOk;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTyc;

  private DialogBuyDuesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton mbOk,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvTyc) {
    this.rootView = rootView;
    this.mbOk = mbOk;
    this.scrollView = scrollView;
    this.tvTyc = tvTyc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyDuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyDuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_dues, parent, false);
    // Adding after a non-attaching inflate means parent's layout parameters are applied either
    // way; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyDuesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go mb_ok, scroll_view, tv_tyc; if two are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.mb_ok;
      MaterialButton mbOk = ViewBindings.findChildViewById(rootView, id);
      if (mbOk == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_tyc;
      TextView tvTyc = ViewBindings.findChildViewById(rootView, id);
      if (tvTyc == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast requires the root itself
      // to be a LinearLayout, else ClassCastException.
      return new DialogBuyDuesBinding((LinearLayout) rootView, mbOk, scrollView, tvTyc);
    }
    // getResourceName resolves the integer ID back to its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
