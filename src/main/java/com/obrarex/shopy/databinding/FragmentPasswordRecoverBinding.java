/*
 * Binds the three required children of the fragment_password_recover layout, a send button, an
 * email field and a toolbar, under a LinearLayout root. inflate builds the tree and calls bind.
 * bind looks up the ids in order and either constructs the binding or throws naming the first
 * absent id. Every field is final and set once in the private constructor.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.obrarex.shopy.R;

/**
 * Binds R.layout.fragment_password_recover; every listed view must be present or bind throws.
 */
public final class FragmentPasswordRecoverBinding implements ViewBinding {
  /**
   * The root view returned by getRoot, taken from the cast in bind rather than from an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSend;

  @NonNull
  public final EditText inputEmail;

  /**
   * The AppCompat Toolbar type means the layout element with id toolbar must be that class or a
   * subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentPasswordRecoverBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btSend, @NonNull EditText inputEmail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.inputEmail = inputEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not the parent, is what reaches bind. The
    // explicit addView below handles attachment.
    View root = inflater.inflate(R.layout.fragment_password_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordRecoverBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out with id holding that step's id. For example, if bt_send
    // is found but input_email is not, the message names input_email and toolbar is never looked
    // up.
    missingId: {
      id = R.id.bt_send;
      MaterialButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentPasswordRecoverBinding((LinearLayout) rootView, btSend, inputEmail, toolbar);
    }
    // id is the first missing id in lookup order, converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
