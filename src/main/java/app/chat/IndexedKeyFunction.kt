/*
 * Adapts a key lambda to the (index, item) function shape; the index is ignored, so a key depends
 * only on the item.
 */
package app.chat

internal class IndexedKeyFunction (
    private val keyOf: (ChatSuggestion) -> Any
) : Function2<Int, ChatSuggestion, Any> {

    public fun keyAt(index: Int, item: ChatSuggestion): Any {
        return keyOf(item)
    }

    override fun invoke(p1: Int, p2: ChatSuggestion): Any {
        return keyAt(p1, p2)
    }
}
