/*
 * Binds the fragment_add_address_fragment_s1 layout to a LinearLayout root and nine required
 * views, among them a MaterialButton, an EditText, a ProgressBar and three FrameLayouts.
 * Construction follows one path: inflate builds the tree without attaching it, adds it to the
 * parent when asked, then bind finds each view by id in field order. The first null lookup exits
 * the labeled block to the throw, so the result is either fully populated or not created at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.shopy.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddAddressFragmentS1Binding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout; bind casts the root it receives to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A Material Components MaterialButton; a plain Button under this id would fail the typed
     * assignment in bind.
     */
    @NonNull
    public final MaterialButton btConfirmShippingLocation;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final EditText etDireccionEntrega;

    @NonNull
    public final ImageView ivClearSearch;

    /**
     * layoutAddAddressEmptySearch, layoutAddAddressSearch and mapContainer are three FrameLayouts
     * distinguished only by id, so an id mix-up in the layout would go unnoticed by bind.
     */
    @NonNull
    public final FrameLayout layoutAddAddressEmptySearch;

    @NonNull
    public final FrameLayout layoutAddAddressSearch;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final ProgressBar mapProgressSearch;

    @NonNull
    public final TextView textView2;

    /**
     * Only bind calls this, and only with values it has already checked for null, so each field is
     * set exactly once and never holds null.
     */
    private FragmentAddAddressFragmentS1Binding(@NonNull LinearLayout rootView,
                                                @NonNull MaterialButton btConfirmShippingLocation,
                                                @NonNull ConstraintLayout constraintLayout,
                                                @NonNull EditText etDireccionEntrega,
                                                @NonNull ImageView ivClearSearch,
                                                @NonNull FrameLayout layoutAddAddressEmptySearch,
                                                @NonNull FrameLayout layoutAddAddressSearch,
                                                @NonNull FrameLayout mapContainer,
                                                @NonNull ProgressBar mapProgressSearch,
                                                @NonNull TextView textView2) {
        this.rootView = rootView;
        this.btConfirmShippingLocation = btConfirmShippingLocation;
        this.constraintLayout = constraintLayout;
        this.etDireccionEntrega = etDireccionEntrega;
        this.ivClearSearch = ivClearSearch;
        this.layoutAddAddressEmptySearch = layoutAddAddressEmptySearch;
        this.layoutAddAddressSearch = layoutAddAddressSearch;
        this.mapContainer = mapContainer;
        this.mapProgressSearch = mapProgressSearch;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddAddressFragmentS1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddAddressFragmentS1Binding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root; attaching, if requested,
        // happens through addView below.
        View root = inflater.inflate(R.layout.fragment_add_address_fragment_s1, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddAddressFragmentS1Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId:
        {
            id = R.id.btConfirmShippingLocation;
            // The lookup's generic return takes MaterialButton from this variable, so a view of
            // another class under this id throws ClassCastException here.
            MaterialButton btConfirmShippingLocation = ViewBindings.findChildViewById(rootView, id);
            if (btConfirmShippingLocation == null) {
                break missingId;
            }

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

            id = R.id.mapContainer;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            // If every view up to mapContainer is present but map_progress_search is not, the
            // break happens with id set to R.id.map_progress_search, and the textView2 lookup
            // after it never runs.
            id = R.id.map_progress_search;
            ProgressBar mapProgressSearch = ViewBindings.findChildViewById(rootView, id);
            if (mapProgressSearch == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all nine views are found, so a wrong root
            // type is reported as ClassCastException and not as a missing view.
            return new FragmentAddAddressFragmentS1Binding((LinearLayout) rootView,
                    btConfirmShippingLocation, constraintLayout, etDireccionEntrega, ivClearSearch,
                    layoutAddAddressEmptySearch, layoutAddAddressSearch, mapContainer,
                    mapProgressSearch, textView2);
        }
        // For example "com.obrarex.shopy:id/mapContainer" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
