/*
 * Binds the fragment_add_address layout to ten typed views under a LinearLayout root: an EditText,
 * an ImageView, a ProgressBar, three FrameLayouts, a NestedScrollView, a ConstraintLayout, a
 * TextView and a Toolbar. Both inflate overloads feed into bind, which looks up each id in turn
 * inside the root. The first lookup that comes back null ends the search and is reported through
 * an exception. The private constructor is called only when all ten views are found, and callers
 * then reach each view through its final field.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class FragmentAddAddressBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns
     * it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final EditText etDireccionEntrega;

    @NonNull
    public final ImageView ivClearSearch;

    /**
     * layoutAddAddressBody, layoutAddAddressEmptySearch and layoutAddAddressSearch are all
     * FrameLayouts, so only their ids keep them apart; bind would not detect two of those ids
     * being swapped in the layout.
     */
    @NonNull
    public final FrameLayout layoutAddAddressBody;

    @NonNull
    public final FrameLayout layoutAddAddressEmptySearch;

    @NonNull
    public final FrameLayout layoutAddAddressSearch;

    @NonNull
    public final ProgressBar mapProgressSearch;

    /**
     * scrollView and constraintLayout are each searched from rootView, not from one another, so
     * either may sit anywhere within the root's tree.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the arguments unchanged and does no checks of its own; it relies on bind having
     * already rejected every null lookup.
     */
    private FragmentAddAddressBinding(@NonNull LinearLayout rootView,
                                      @NonNull ConstraintLayout constraintLayout,
                                      @NonNull EditText etDireccionEntrega,
                                      @NonNull ImageView ivClearSearch,
                                      @NonNull FrameLayout layoutAddAddressBody,
                                      @NonNull FrameLayout layoutAddAddressEmptySearch,
                                      @NonNull FrameLayout layoutAddAddressSearch,
                                      @NonNull ProgressBar mapProgressSearch,
                                      @NonNull NestedScrollView scrollView,
                                      @NonNull TextView textView2, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.etDireccionEntrega = etDireccionEntrega;
        this.ivClearSearch = ivClearSearch;
        this.layoutAddAddressBody = layoutAddAddressBody;
        this.layoutAddAddressEmptySearch = layoutAddAddressEmptySearch;
        this.layoutAddAddressSearch = layoutAddAddressSearch;
        this.mapProgressSearch = mapProgressSearch;
        this.scrollView = scrollView;
        this.textView2 = textView2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, so bind sees that root
        // even when a parent is supplied for layout params.
        View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is invoked on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId:
        {
            // Lookups follow field order starting with the ConstraintLayout, so when several views
            // are absent the error names whichever comes first in that order.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.et_direccion_entrega;
            EditText etDireccionEntrega = ViewBindings.findChildViewById(rootView, id);
            if (etDireccionEntrega == null) {
                break missingId;
            }

            id = R.id.iv_clear_search;
            ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.layout_add_address_body;
            FrameLayout layoutAddAddressBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddAddressBody == null) {
                break missingId;
            }

            id = R.id.layout_add_address_empty_search;
            FrameLayout layoutAddAddressEmptySearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddAddressEmptySearch == null) {
                break missingId;
            }

            id = R.id.layout_add_address_search;
            FrameLayout layoutAddAddressSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddAddressSearch == null) {
                break missingId;
            }

            id = R.id.map_progress_search;
            ProgressBar mapProgressSearch = ViewBindings.findChildViewById(rootView, id);
            if (mapProgressSearch == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The same R.id.toolbar appears in the fragment_add_address_2 binding; the lookup
            // searches only inside this rootView, so that other layout does not affect it.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The LinearLayout cast is reached only after all ten lookups succeed; a root of
            // another class throws ClassCastException here.
            return new FragmentAddAddressBinding((LinearLayout) rootView, constraintLayout,
                    etDireccionEntrega, ivClearSearch, layoutAddAddressBody,
                    layoutAddAddressEmptySearch, layoutAddAddressSearch, mapProgressSearch,
                    scrollView, textView2, toolbar);
        }
        // getResourceName yields "package:type/entry", for example
        // "com.obrarex.shopy:id/scrollView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
