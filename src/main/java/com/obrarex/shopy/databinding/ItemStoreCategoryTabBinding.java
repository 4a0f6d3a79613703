/*
 * Binds item_store_category_tab, whose root is a single TextView exposed twice, through getRoot
 * and as the btnCategory field. bind does no child lookup: it rejects null and casts the view.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrarex.shopy.R;

public final class ItemStoreCategoryTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * btnCategory refers to the same TextView as rootView; there is no separate child view.
   */
  @NonNull
  public final TextView btnCategory;

  private ItemStoreCategoryTabBinding(@NonNull TextView rootView, @NonNull TextView btnCategory) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added only on request. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_store_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCategoryTabBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast cleanly and produce a binding whose two fields
    // are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView btnCategory = (TextView) rootView;
    return new ItemStoreCategoryTabBinding((TextView) rootView, btnCategory);
  }
}
