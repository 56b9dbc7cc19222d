package app.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The store of a screen's view model (a ViewModelLazy's storeProducer): the owner's, read when the
 * view model is first asked for.
 */
class ViewModelStoreProvider(private val owner: ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
