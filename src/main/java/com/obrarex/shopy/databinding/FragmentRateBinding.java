/*
 * Binds the fragment_rate layout: a toolbar, a rating bar, a comment field, a send button and two
 * text views under a ConstraintLayout root. inflate builds the layout, adds it to a parent if
 * asked, and passes the root to bind. bind finds all six views by id in a fixed order and builds
 * the binding only when every one exists. Otherwise it throws a NullPointerException that names
 * the first id not found.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btSend;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvData;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentRateBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btSend,
      @NonNull EditText etComment, @NonNull RatingBar ratingBar, @NonNull TextView textView7,
      @NonNull Toolbar toolbar, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etComment = etComment;
    this.ratingBar = ratingBar;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root rather than parent; parent is
    // still passed so the root's layout params suit it.
    View root = inflater.inflate(R.layout.fragment_rate, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw below can report the id that failed.
    int id;
    missingId: {
      id = R.id.btSend;
      MaterialButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        // Leaves the labeled block at once, so views later in the order, such as etComment, are
        // never looked up.
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentRateBinding((ConstraintLayout) rootView, btSend, etComment, ratingBar,
          textView7, toolbar, tvData);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
