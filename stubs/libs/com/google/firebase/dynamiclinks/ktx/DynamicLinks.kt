// Stand-in for the Firebase Dynamic Links Kotlin extensions (service shut down in 2025): with no
// shortening service, shortLinkAsync completes with the long link the caller set.
package com.google.firebase.dynamiclinks.ktx

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks get() = FirebaseDynamicLinks.getInstance()

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> {
    val longLink = DynamicLink.Builder().apply(init).longLink
        ?: return Tasks.forException(IllegalArgumentException("No long link was set"))
    return Tasks.forResult(ShortDynamicLink(longLink))
}
