/*
 * Holds typed references to the views of the item_home_section layout: a LinearLayout root with a
 * RecyclerView and two TextViews. Callers either inflate the layout, which passes the new root to
 * bind, or call bind on a tree that is already inflated. bind looks up each child by id in a fixed
 * order and stops at the first one missing, so every public field is non-null once an instance
 * exists.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class ItemHomeSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerTodasHome;

  private ItemHomeSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSection,
      @NonNull TextView tvTitle, @NonNull TextView tvVerTodasHome) {
    this.rootView = rootView;
    this.rvSection = rvSection;
    this.tvTitle = tvTitle;
    this.tvVerTodasHome = tvVerTodasHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false so it returns the layout's own root rather than parent,
   * which is what bind needs; parent still supplies layout params. When attachToParent is true,
   * parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return, so control reaches the error
    // path with id still naming that view. For example, if tv_title is absent, rv_section has
    // already passed and id holds R.id.tv_title.
    missingId: {
      id = R.id.rv_section;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerTodas_home;
      TextView tvVerTodasHome = ViewBindings.findChildViewById(rootView, id);
      if (tvVerTodasHome == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemHomeSectionBinding((LinearLayout) rootView, rvSection, tvTitle,
          tvVerTodasHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
