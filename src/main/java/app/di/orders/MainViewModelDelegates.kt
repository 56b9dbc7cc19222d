package app.di.orders

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.savedViewModel
import kotlin.reflect.KClass

/**
 * A property delegate to access the activity-scoped [SearchDataViewModel]
 *
 * This can only be used by Fragments that are attached to MainActivity.
 *
 * [afterActivityCreated] is called after activity was created and [SearchDataViewModel] variable is already initialized.
 * This is for optional use.
 */
public fun Fragment.mainViewModelDelegate(
    afterActivityCreated: ((SearchDataViewModel) -> Unit)? = null
): Lazy<SearchDataViewModel> {
    // Built eagerly so its lifecycle observers are registered when the property is declared, not
    // on first access.
    val property = MainViewModelDelegate(this, afterActivityCreated)
    return lazy {
        // Throws if read before the activity is created. Lazy does not cache a thrown initializer,
        // so later reads retry.
        property.requireMainViewModel()
    }
}

/**
 * A property delegate to access a [ViewModel] scoped to this [Fragment] that has a factory for accessing
 * the [SearchDataViewModel]
 *
 * This can only be used by Fragments that are attached to MainActivity.
 * The [afterActivityCreated] will be called with the [ViewModel] after the activity was created, before the delegate returns it.
 */
public fun Fragment.savedMainViewModelDelegate(
    kotlinClass: KClass<out ViewModel>,
    savedViewModelWithMainFactoryPromise: () -> FactoryViewModelFactory,
    afterActivityCreated: (ViewModel) -> Unit = { }
): Lazy<ViewModel> {
    var viewModel: ViewModel? = null
    // The factory promise is invoked only inside this callback, after the main view model has been
    // set.
    mainViewModelDelegate { searchDataViewModel ->
        viewModel = savedViewModel(
            kotlinClass,
            factory = savedViewModelWithMainFactoryPromise(),
            mainViewModel = searchDataViewModel
        ).value.also(afterActivityCreated)
    }
    return lazy {
        // Null until that callback has run.
        viewModel
            ?: throw IllegalStateException("MainViewModel can only be accessed after MainActivity.onCreate has completed")
    }
}
