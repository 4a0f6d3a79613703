/*
 * Holds typed references to the views of the layout_rate_service layout: a send button, an add-on
 * value input, two text views and a toolbar under a ConstraintLayout root. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds each required child by id and
 * returns a binding holding all of them, or throws naming the first id it could not find.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutRateServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btSend;

  @NonNull
  public final EditText etAddonValue;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so each instance comes from bind, which has already checked that every view exists.
   */
  private LayoutRateServiceBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btSend,
      @NonNull EditText etAddonValue, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etAddonValue = etAddonValue;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which bind needs to cast. A non-null parent still lets the root's layout params be
    // resolved. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_rate_service, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the view that was missing. Checks run in field order: if btSend and toolbar are both absent,
    // only btSend is reported.
    missingId: {
      id = R.id.btSend;
      MaterialButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.etAddonValue;
      EditText etAddonValue = ViewBindings.findChildViewById(rootView, id);
      if (etAddonValue == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // though every lookup succeeded.
      return new LayoutRateServiceBinding((ConstraintLayout) rootView, btSend, etAddonValue,
          textView7, textView8, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
