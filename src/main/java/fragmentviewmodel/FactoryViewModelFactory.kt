package fragmentviewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import app.di.orders.SearchDataViewModel

/**
 * Builds a screen's view model from its SavedStateHandle and the activity-scoped
 * SearchDataViewModel.
 */
interface FactoryViewModelFactory : ViewModelFactory {

    fun create(savedStateHandle: SavedStateHandle, mainViewModel: SearchDataViewModel): ViewModel

    /**
     * The androidx factory that gives the view model the owner's SavedStateHandle, with
     * defaultArgs as its first values.
     */
    fun create(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        mainViewModel: SearchDataViewModel
    ): ViewModelProvider.Factory = savedStateFactory(owner, defaultArgs) { create(it, mainViewModel) }
}
