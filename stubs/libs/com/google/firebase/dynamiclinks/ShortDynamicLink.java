// Stand-in for Firebase Dynamic Links' short link (see ktx.shortLinkAsync): with no shortening service
// it is the long link itself, which FirebaseDynamicLinks resolves.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class ShortDynamicLink {
    private final Uri shortLink;

    public ShortDynamicLink(Uri shortLink) { this.shortLink = shortLink; }

    public Uri getShortLink() { return shortLink; }
}
