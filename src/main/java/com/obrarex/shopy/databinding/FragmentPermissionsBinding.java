/*
 * Wraps the fragment_permissions layout in one object holding final, typed references to its root
 * ConstraintLayout and six child views, so callers reach them without their own findViewById
 * calls. Both inflate overloads end in bind, which looks up each child once in a fixed order. bind
 * either returns a fully populated instance or throws, naming the first ID it could not find. Only
 * bind calls the private constructor, so an instance never holds a null view.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Keep the fields, the constructor parameters and bind's lookups in step whenever a view is added
 * to or removed from the layout.
 */
public final class FragmentPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btOkey;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final TextView tvBigText;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDescription;

  private FragmentPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btOkey, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llNotification, @NonNull TextView tvBigText,
      @NonNull TextView tvBottom, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btOkey = btOkey;
    this.llLocation = llLocation;
    this.llNotification = llNotification;
    this.tvBigText = tvBigText;
    this.tvBottom = tvBottom;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because the parent is then
   * dereferenced to add the view.
   */
  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind casts. A parent that is passed still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if bt_okey is found but ll_location is not, the message names ll_location, and the
    // later IDs are never looked up.
    missingId: {
      id = R.id.bt_okey;
      MaterialButton btOkey = ViewBindings.findChildViewById(rootView, id);
      if (btOkey == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.tv_big_text;
      TextView tvBigText = ViewBindings.findChildViewById(rootView, id);
      if (tvBigText == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPermissionsBinding((ConstraintLayout) rootView, btOkey, llLocation,
          llNotification, tvBigText, tvBottom, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
