package com.teldevo.feature.profile.admin

/** Maps a list index to the key of the item at that index. */
class ItemKeyLookup<T>(
    private val keySelector: (T) -> Any?,
    private val currentItems: List<T>,
) : Function1<Int, Any?> {

    fun mapItem(index: Int): Any? {
        return keySelector(currentItems.get(index))
    }

    /**
     * This repeats mapItem, and an index outside currentItems throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return keySelector(currentItems.get(index))
    }
}
