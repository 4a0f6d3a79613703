/*
 * Wraps a mutable Auth value as the single auth field.
 */
package com.obrarex.shopy.data.network.api.model.body

data class SocialAuthenticationBody(var auth: Auth)
