/*
 * Resolves a CheckoutViewModel through Koin each time it is invoked, scoped to the given
 * ViewModelStoreOwner and passing the optional qualifier and parameters, so the owner's store
 * decides whether an existing instance is reused.
 */
package com.obrarex.shopy.ui.view.checkout

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckoutViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> ViewModel) {
    override fun invoke(): ViewModel = owner.getViewModel(CheckoutViewModel::class, qualifier,
        parameters)
}
