/*
 * Gives typed access to the dialog_payment_methods layout: its root LinearLayout, a button, a
 * NestedScrollView and a text view. inflate creates the view tree and passes it to bind, which
 * requires all three ids and throws on the first missing one. Its fields and ids are the same as
 * those in DialogHowBuyBinding, but the two inflate different layout resources.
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

public final class DialogPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbOk;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTyc;

  private DialogPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbOk, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTyc) {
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
  public static DialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done
    // afterwards with addView. That call throws NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.dialog_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the first view not found. For example, if mb_ok resolves but
    // scroll_view does not, the exception names scroll_view and tv_tyc is never checked.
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

      // The cast requires rootView to be a LinearLayout; a view with any other root type throws
      // ClassCastException.
      return new DialogPaymentMethodsBinding((LinearLayout) rootView, mbOk, scrollView, tvTyc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
