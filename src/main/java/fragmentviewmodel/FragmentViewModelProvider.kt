package fragmentviewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import app.di.orders.SearchDataViewModel
import kotlin.reflect.KClass

/**
 * An androidx factory that hands the SavedStateHandle of the owner to create.
 */
internal fun savedStateFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    create: (SavedStateHandle) -> ViewModel
): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return create(handle) as T
    }
}

/**
 * Fragment-scoped view models built by a FragmentState; the factory is read on first access.
 */
object FragmentViewModelProvider {

    fun <VM : ViewModel> viewModel(
        fragment: Fragment,
        kotlinClass: KClass<VM>,
        factoryPromise: () -> FragmentState
    ): Lazy<VM> = ViewModelLazy(
        kotlinClass,
        { fragment.viewModelStore },
        { savedStateFactory(fragment, fragment.arguments) { factoryPromise().create(it) } }
    )
}

/**
 * A fragment-scoped view model built by a FragmentState.
 */
fun <VM : ViewModel> lazyViewModel(
    fragment: Fragment,
    kotlinClass: KClass<VM>,
    factoryPromise: () -> FragmentState
): Lazy<VM> = FragmentViewModelProvider.viewModel(fragment, kotlinClass, factoryPromise)

/**
 * A fragment-scoped view model built by a FactoryViewModelFactory with the activity-scoped
 * SearchDataViewModel.
 */
fun <VM : ViewModel> Fragment.savedViewModel(
    kotlinClass: KClass<VM>,
    factory: FactoryViewModelFactory,
    mainViewModel: SearchDataViewModel
): Lazy<VM> = ViewModelLazy(
    kotlinClass,
    { viewModelStore },
    { factory.create(this, arguments, mainViewModel) }
)
