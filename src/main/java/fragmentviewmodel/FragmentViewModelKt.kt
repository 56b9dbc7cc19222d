/*
 * Lazily obtains a fragment-scoped view model. It is created through a factory built from the
 * fragment, its arguments and the shared SearchDataViewModel.
 */
package fragmentviewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import app.di.orders.SearchDataViewModel
import kotlin.reflect.KClass

fun <VM : ViewModel> Fragment.savedViewModelWithMain(
    kotlinClass: KClass<VM>,
    savedViewModelWithMainFactory: FactoryViewModelFactory,
    mainViewModel: SearchDataViewModel
): Lazy<VM> {

    val producer = {
        savedViewModelWithMainFactory.create(this, arguments, mainViewModel)
    }
    return ViewModelLazy(kotlinClass, { viewModelStore }, producer)
}
