package com.obrarex.shopy.ui.view.example

import androidx.lifecycle.ViewModel

/**
 * ViewModel of the blank start destination, which holds no state.
 */
class ExampleViewModel : ViewModel()
