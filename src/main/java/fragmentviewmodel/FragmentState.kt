package fragmentviewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds a screen's view model from its SavedStateHandle.
 */
interface FragmentState : ViewModelFactory {

    fun create(savedStateHandle: SavedStateHandle): ViewModel
}
