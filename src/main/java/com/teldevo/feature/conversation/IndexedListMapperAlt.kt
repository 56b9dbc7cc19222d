/*
 * Maps an index to a value by reading items at that index and passing both to the invoker. An
 * index outside items throws from the list access.
 */
package com.teldevo.feature.conversation

class IndexedListMapperAlt(
    private val invoker: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    fun getIndexedItem(index: Int): Any? {
        return invoker(index, items[index])
    }

    override fun invoke(index: Int): Any? = getIndexedItem(index)
}
