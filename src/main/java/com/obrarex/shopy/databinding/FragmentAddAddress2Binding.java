/*
 * Binds the fragment_add_address_2 layout, a LinearLayout root holding an ImageView, two
 * FrameLayouts and a Toolbar, to typed public fields. inflate creates the tree and hands its root
 * to bind, which resolves the four ids in declaration order and either builds the binding or
 * throws for the first id it cannot find. Instances come only from bind, since the constructor is
 * private.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;

public final class FragmentAddAddress2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * layoutAddAddressS1 and layoutAddAddressS2 share the FrameLayout type and are told apart only
     * by their ids, so swapping those ids in the layout would swap these fields without any error
     * from bind.
     */
    @NonNull
    public final FrameLayout layoutAddAddressS1;

    @NonNull
    public final FrameLayout layoutAddAddressS2;

    /**
     * This is the androidx.appcompat Toolbar. The view with id toolbar must be of that class, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    private FragmentAddAddress2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                       @NonNull FrameLayout layoutAddAddressS1,
                                       @NonNull FrameLayout layoutAddAddressS2,
                                       @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutAddAddressS1 = layoutAddAddressS1;
        this.layoutAddAddressS2 = layoutAddAddressS2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddAddress2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddAddress2Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root and not parent, while
        // parent, when given, still lets the inflater build layout params for that root.
        View root = inflater.inflate(R.layout.fragment_add_address_2, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here, because addView is called on
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddAddress2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_add_address_s1;
            FrameLayout layoutAddAddressS1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddAddressS1 == null) {
                break missingId;
            }

            id = R.id.layout_add_address_s2;
            FrameLayout layoutAddAddressS2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddAddressS2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentAddAddress2Binding((LinearLayout) rootView, ivBack,
                    layoutAddAddressS1, layoutAddAddressS2, toolbar);
        }
        // Names the first id not found, for example "com.obrarex.shopy:id/iv_back".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
