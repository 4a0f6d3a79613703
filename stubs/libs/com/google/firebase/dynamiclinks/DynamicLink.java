// Stand-in for Firebase Dynamic Links' link description (see FirebaseDynamicLinks): only its long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class DynamicLink {
    private DynamicLink() {}

    public static final class Builder {
        private Uri longLink;

        @Nullable public Uri getLongLink() { return longLink; }

        /**
         * Returns void, where the real builder returns itself for chaining.
         */
        public void setLongLink(@Nullable Uri longLink) { this.longLink = longLink; }
    }
}
