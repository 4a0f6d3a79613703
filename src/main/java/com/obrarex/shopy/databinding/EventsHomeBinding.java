/*
 * Binds the events_home layout to a typed object holding its LinearLayout root, a RecyclerView and
 * a TextView. inflate creates the tree and hands its root to bind, or a caller may pass an
 * already-inflated root to bind directly. bind resolves both ids in order and either builds the
 * object or throws naming the first id it could not find.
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

public final class EventsHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvEvents;

    @NonNull
    public final TextView tvVerTodas;

    private EventsHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvEvents,
                              @NonNull TextView tvVerTodas) {
        this.rootView = rootView;
        this.rvEvents = rvEvents;
        this.tvVerTodas = tvVerTodas;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EventsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventsHomeBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than parent; the optional addView below attaches it instead, and bind still receives the
        // layout root.
        View root = inflater.inflate(R.layout.events_home, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventsHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId:
        {
            id = R.id.rv_events;
            RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
            if (rvEvents == null) {
                break missingId;
            }

            id = R.id.tv_ver_todas;
            TextView tvVerTodas = ViewBindings.findChildViewById(rootView, id);
            if (tvVerTodas == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a root that is not a LinearLayout
            // throws ClassCastException here rather than the missing-view exception.
            return new EventsHomeBinding((LinearLayout) rootView, rvEvents, tvVerTodas);
        }
        // The resource name has the form "package:type/entry", for example
        // "com.obrarex.shopy:id/rv_events".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
