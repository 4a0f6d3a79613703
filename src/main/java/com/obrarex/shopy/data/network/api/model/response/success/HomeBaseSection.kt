/*
 * Declares an empty marker type that HomeSection implements, so sections share it.
 */
package com.obrarex.shopy.data.network.api.model.response.success

interface HomeBaseSection {
}
