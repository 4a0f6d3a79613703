/*
 * Function object that, when invoked, fetches an AddressesViewModel through Koin for the given
 * store owner, passing along the optional qualifier and parameters.
 */
package com.obrarex.shopy.ui.view.addresses

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class AddressesViewModelProvider (
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> DefinitionParameters)? = null
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(AddressesViewModel::class, qualifier, parameters)
    }
}
