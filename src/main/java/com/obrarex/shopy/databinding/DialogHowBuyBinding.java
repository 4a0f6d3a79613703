/*
 * Gives typed access to the dialog_how_buy layout: its root LinearLayout, a button, a
 * NestedScrollView and a text view. inflate creates the view tree and passes it to bind, which
 * requires all three ids and throws if one is absent. Its field names and ids match
 * DialogPaymentMethodsBinding exactly; only the inflated layout resource differs.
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

public final class DialogHowBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbOk;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTyc;

  private DialogHowBuyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton mbOk,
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
  public static DialogHowBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through the explicit addView
    // below. That call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_how_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order mb_ok, scroll_view, tv_tyc. The first one that returns null breaks
    // out with id still set to it; for example, a missing scroll_view is reported even if tv_tyc
    // is also missing.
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

      // The cast requires rootView to be a LinearLayout; a view from another layout with a
      // different root throws ClassCastException.
      return new DialogHowBuyBinding((LinearLayout) rootView, mbOk, scrollView, tvTyc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
