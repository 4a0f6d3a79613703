/*
 * Serializable base class for the row items the adapter dispatches on by type.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import java.io.Serializable

open class BindableItemViewType : Serializable
