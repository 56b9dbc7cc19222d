/*
 * Builds the main screen's view model with a saved-state handle seeded from the activity intent's
 * extras. Only SearchDataViewModel requests are accepted and any other class throws. The handle is
 * passed to a subcomponent factory, whose viewModelFactory property is cast unchecked to the
 * requested type and returned.
 */
package app.main

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di2.ViewModelComponent
import app.di.orders.SearchDataViewModel
import com.teldevo.ui.screens.main.MainActivity

class MainViewModelFactory2(
    activity: MainActivity,
    private val mainViewModelSubcomponentFactory: ViewModelComponent.Factory,
) : AbstractSavedStateViewModelFactory(activity, activity.intent.extras) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        if (modelClass != SearchDataViewModel::class.java) {
            throw IllegalArgumentException("MainViewModelFactory can only be used to create MainViewModel")
        }
        return mainViewModelSubcomponentFactory.create(handle).viewModelFactory as T
    }
}
