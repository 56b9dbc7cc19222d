package com.teldevo.feature.profile.admin

/** Maps a list index to the content type of the item at that index. */
class ItemContentTypeLookup<T>(
    private val contentTypeSelector: (T) -> Any?,
    private val currentItems: List<T>,
) : Function1<Int, Any?> {

    fun mapItem(index: Int): Any? {
        return contentTypeSelector(currentItems.get(index))
    }

    /**
     * This repeats mapItem, and an index outside currentItems throws IndexOutOfBoundsException
     * too.
     */
    override fun invoke(index: Int): Any? {
        return contentTypeSelector(currentItems.get(index))
    }
}
