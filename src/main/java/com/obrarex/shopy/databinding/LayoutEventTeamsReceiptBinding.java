/*
 * Wraps the CardView-rooted event teams receipt layout and keeps direct references to its two team
 * images, the teams container and three text views. Callers get an instance through inflate, which
 * builds the tree from layout_event_teams_receipt and hands it to bind, or through bind on a tree
 * they already hold. bind looks up each child once, in a fixed order, before the constructor runs,
 * so a built instance never holds a null view. The references stay tied to that one tree and are
 * not refreshed if its views are later replaced.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class LayoutEventTeamsReceiptBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTeam1;

  @NonNull
  public final ImageView ivTeam2;

  @NonNull
  public final ConstraintLayout layoutTeams;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSeats;

  @NonNull
  public final TextView tvTeams;

  private LayoutEventTeamsReceiptBinding(@NonNull CardView rootView, @NonNull ImageView ivTeam1,
      @NonNull ImageView ivTeam2, @NonNull ConstraintLayout layoutTeams, @NonNull TextView tvSeat,
      @NonNull TextView tvSeats, @NonNull TextView tvTeams) {
    this.rootView = rootView;
    this.ivTeam1 = ivTeam1;
    this.ivTeam2 = ivTeam2;
    this.layoutTeams = layoutTeams;
    this.tvSeat = tvSeat;
    this.tvSeats = tvSeats;
    this.tvTeams = tvTeams;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventTeamsReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must add
    // the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventTeamsReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent,
    // and bind would then search the parent instead of this layout's root; the parent is passed
    // only so layout params for the root are built from it.
    View root = inflater.inflate(R.layout.layout_event_teams_receipt, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventTeamsReceiptBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups run in this order, so if iv_team_1 and tv_teams are both absent, only iv_team_1 is
      // reported.
      id = R.id.iv_team_1;
      ImageView ivTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1 == null) {
        break missingId;
      }

      id = R.id.iv_team_2;
      ImageView ivTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2 == null) {
        break missingId;
      }

      id = R.id.layout_teams;
      ConstraintLayout layoutTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeams == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_seats;
      TextView tvSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      id = R.id.tv_teams;
      TextView tvTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvTeams == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here; a child of the wrong type
      // under a matched id fails earlier, at its typed assignment.
      return new LayoutEventTeamsReceiptBinding((CardView) rootView, ivTeam1, ivTeam2, layoutTeams,
          tvSeat, tvSeats, tvTeams);
    }
    // getResourceName turns the numeric id into package:type/entry form, e.g.
    // com.obrarex.shopy:id/iv_team_2, so the message names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
