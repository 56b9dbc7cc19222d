/*
 * Turns a list position into that suggestion's key by fetching the item and passing it to
 * IndexedKeyFunction; an out-of-range index throws.
 */
package app.chat

internal class ItemAccessor (
    private val keyFunction: IndexedKeyFunction,
    private val items: List<ChatSuggestion>
) : Function1<Int, Any> {

    public fun itemAt(index: Int): Any {
        return keyFunction.keyAt(index, items[index])
    }

    override fun invoke(p1: Int): Any {
        return itemAt(p1)
    }
}
