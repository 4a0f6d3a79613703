/*
 * Wraps the fragment_bottom_sheet_giveaway_participating layout and exposes only its root
 * ConstraintLayout, with no child views. The inflate overloads inflate the layout and pass it to
 * bind, which checks the root for null and casts it.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrarex.shopy.R;

public final class FragmentBottomSheetGiveawayParticipatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentBottomSheetGiveawayParticipatingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetGiveawayParticipatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetGiveawayParticipatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_giveaway_participating, parent, false);
    // If the flag is true and parent is null, this call fails with a NullPointerException because
    // there is no parent to add to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetGiveawayParticipatingBinding bind(@NonNull View rootView) {
    // This check is explicit because the @NonNull annotation is not enforced at runtime. The cast
    // below still throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBottomSheetGiveawayParticipatingBinding((ConstraintLayout) rootView);
  }
}
