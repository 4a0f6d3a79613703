/*
 * Binds the footer_home layout, a LinearLayout root holding a MaterialButton, an ImageView, a
 * nested LinearLayout, a RecyclerView and two TextViews, to public final fields. inflate builds
 * the view tree and passes its root to bind, and bind can also take a root inflated elsewhere.
 * bind checks the six ids in a fixed order and stops at the first missing one, so a layout lacking
 * several views reports only the earliest.
 */
package com.obrarex.shopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class FooterHomeBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the View return type of ViewBinding
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btShare;

    @NonNull
    public final ImageView ivImage;

    /**
     * A second LinearLayout found by id somewhere below the root; it is a different object from
     * rootView even though both share the type.
     */
    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private FooterHomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btShare,
                              @NonNull ImageView ivImage, @NonNull LinearLayout layoutShare,
                              @NonNull RecyclerView rvCategories, @NonNull TextView tvDescription,
                              @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btShare = btShare;
        this.ivImage = ivImage;
        this.layoutShare = layoutShare;
        this.rvCategories = rvCategories;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterHomeBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root itself. When attachToParent is
        // true the root is added through addView instead, so bind gets the layout root and not
        // parent.
        View root = inflater.inflate(R.layout.footer_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId:
        {
            id = R.id.btShare;
            // The generic lookup takes its type from the variable, so a view with this id but
            // another class fails with ClassCastException at this assignment rather than returning
            // null.
            MaterialButton btShare = ViewBindings.findChildViewById(rootView, id);
            if (btShare == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                // If btShare through tvDescription are found but tvTitle is not, id still holds
                // R.id.tvTitle when the break leaves the block, and that name goes into the
                // exception message.
                break missingId;
            }

            // The cast to LinearLayout happens only after all six lookups succeed.
            return new FooterHomeBinding((LinearLayout) rootView, btShare, ivImage, layoutShare,
                    rvCategories, tvDescription, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
