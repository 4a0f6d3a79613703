package com.obrarex.shopy.ui.view.welcome

/**
 * Intent extra for AuthActivity: DIRECTION is the key, the others the flow to open.
 */
enum class LoginDirections(val value: String) {
    /**
     * This is the extra key, not a flow of its own.
     */
    DIRECTION("direction"),
    LOGIN("login"),
    REGISTER("register"),
    FACEBOOK("facebook"),
    GOOGLE("google")
}
