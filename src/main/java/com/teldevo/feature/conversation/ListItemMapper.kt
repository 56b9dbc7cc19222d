/*
 * Maps an index to transform(items[index]). Unlike IndexedListMapper, the index never reaches the
 * transform, and an out-of-range index throws.
 */
package com.teldevo.feature.conversation

class ListItemMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {

    fun getMappedItem(index: Int): Any? {
        return transform(items[index])
    }

    override fun invoke(index: Int): Any? = getMappedItem(index)
}
