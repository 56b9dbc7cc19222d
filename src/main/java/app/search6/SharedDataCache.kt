/*
 * Memoizes factory-built shared data per id string until that entry is cleared.
 */
package app.search6

import app.config2.SharedDataStore
import com.teldevo.shared.common.model.SharedDataId

abstract class SharedDataCache(
    private val sharedDataFactory: SharedDataFactory,
) : SharedDataStore {
    private val cache = mutableMapOf<String, Any>()

    /**
     * Example: two loads with id "a" call the factory once; after clearSharedData with id "a", the
     * next load builds a new object. A factory that throws stores nothing.
     */
    override fun loadSharedData(key: SharedDataId): Any =
        cache[key.id] ?: sharedDataFactory.create(key).also {
            cache[key.id] = it
        }

    override fun clearSharedData(key: SharedDataId) {
        cache.remove(key.id)
    }
}
