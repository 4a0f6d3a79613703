/*
 * Binds the fragment_profile layout, whose FrameLayout root holds two included sub-layouts, each
 * wrapped in its own binding class. bind finds the root of each included layout by id and hands it
 * to that class's bind, so callers reach the inner views through layoutProfileAuthenticated and
 * layoutProfileNotAuthenticated. A missing include root raises a NullPointerException that names
 * its id.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProfileAuthenticatedBinding layoutProfileAuthenticated;

  @NonNull
  public final ProfileNotAuthenticatedBinding layoutProfileNotAuthenticated;

  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileAuthenticatedBinding layoutProfileAuthenticated,
      @NonNull ProfileNotAuthenticatedBinding layoutProfileNotAuthenticated) {
    this.rootView = rootView;
    this.layoutProfileAuthenticated = layoutProfileAuthenticated;
    this.layoutProfileNotAuthenticated = layoutProfileNotAuthenticated;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and passes parent only for layout params, then adds the root
   * itself; a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_profileAuthenticated;
      // Found as a plain View because only the included layout's root is needed here; the inner
      // views are looked up by ProfileAuthenticatedBinding.bind.
      View layoutProfileAuthenticated = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileAuthenticated == null) {
        break missingId;
      }
      ProfileAuthenticatedBinding binding_layoutProfileAuthenticated = ProfileAuthenticatedBinding.bind(layoutProfileAuthenticated);

      // Tried only after the first include has been found and bound, so if both are missing, the
      // message names layout_profileAuthenticated.
      id = R.id.layout_profileNotAuthenticated;
      View layoutProfileNotAuthenticated = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileNotAuthenticated == null) {
        break missingId;
      }
      ProfileNotAuthenticatedBinding binding_layoutProfileNotAuthenticated = ProfileNotAuthenticatedBinding.bind(layoutProfileNotAuthenticated);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentProfileBinding((FrameLayout) rootView,
          binding_layoutProfileAuthenticated, binding_layoutProfileNotAuthenticated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
