package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The main-thread dispatcher, on which the wish-list map draws its markers.
 */
class AutocompleteFragmentSubcomponentI {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Main
}
