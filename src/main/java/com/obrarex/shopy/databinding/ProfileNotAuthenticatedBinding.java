/*
 * Binds the profile_not_authenticated layout, whose only required child is a MaterialButton
 * beneath a ConstraintLayout root. inflate creates the layout, optionally attaches it, and passes
 * the root to bind. bind looks up the button and builds the binding, throwing before construction
 * if the button is missing.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class ProfileNotAuthenticatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btIngresar;

  private ProfileNotAuthenticatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btIngresar) {
    this.rootView = rootView;
    this.btIngresar = btIngresar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNotAuthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileNotAuthenticatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView so that bind always receives the layout's own
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_not_authenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileNotAuthenticatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so that, after the break below, the exception message can name
      // bt_ingresar.
      id = R.id.bt_ingresar;
      MaterialButton btIngresar = ViewBindings.findChildViewById(rootView, id);
      if (btIngresar == null) {
        break missingId;
      }

      return new ProfileNotAuthenticatedBinding((ConstraintLayout) rootView, btIngresar);
    }
    // The id is resolved to its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
