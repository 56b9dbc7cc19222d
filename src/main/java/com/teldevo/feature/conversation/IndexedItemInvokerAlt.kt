/*
 * Adapts a one-argument transform into an (index, item) function. The index is ignored and only
 * the item reaches the transform.
 */
package com.teldevo.feature.conversation

class IndexedItemInvokerAlt(
    private val transform: (Any?) -> Any?,
) : (Int, Any?) -> Any? {

    fun invokeIndexed(index: Int, item: Any?): Any? {
        return transform(item)
    }

    override fun invoke(index: Int, item: Any?): Any? = invokeIndexed(index, item)
}
