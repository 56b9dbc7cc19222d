/*
 * Maps a list position to a content-type value by applying typeOf to the suggestion at that index;
 * an out-of-range index throws.
 */
package app.chat

internal class ItemTypeResolver (
    private val items: List<ChatSuggestion>,
    private val typeOf: (ChatSuggestion) -> Any
) : Function1<Int, Any> {

    public fun typeAt(index: Int): Any {
        return typeOf(items.get(index))
    }

    override fun invoke(p1: Int): Any {
        return typeAt(p1)
    }
}
