/*
 * Marker type for favorite products and stores; it declares no members.
 */
package com.obrarex.shopy.data.network.api.model.response.success.favourites

interface FavoriteItem
