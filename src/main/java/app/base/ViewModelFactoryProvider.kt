package app.base

import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import fragmentviewmodel.savedStateFactory

/**
 * The factory of a BaseLayoutActivity's view model (a ViewModelLazy's factoryProducer): the
 * activity's injected savedViewModelFactory builds it from the owner's SavedStateHandle, which
 * starts with the activity's intent extras (the screen's arguments).
 */
class ViewModelFactoryProvider(
    private val activity: BaseLayoutActivity,
    private val owner: SavedStateRegistryOwner
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        savedStateFactory(owner, activity.intent.extras) { activity.savedViewModelFactory.create(it) }
}
