// Stand-in for Firebase Dynamic Links (a link service shut down in 2025): resolves long links locally (a
// Uri whose "link" query parameter is the deep link); anything else succeeds with null (no dynamic link).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {}

    public static FirebaseDynamicLinks getInstance() { return INSTANCE; }

    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
        return getDynamicLink(intent == null ? null : intent.getData());
    }

    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Uri dynamicLinkUri) {
        // getQueryParameter throws on an opaque Uri such as mailto:, hence the hierarchical check.
        String link = dynamicLinkUri != null && dynamicLinkUri.isHierarchical()
                ? dynamicLinkUri.getQueryParameter("link") : null;
        return Tasks.forResult(link == null || link.isEmpty() ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
