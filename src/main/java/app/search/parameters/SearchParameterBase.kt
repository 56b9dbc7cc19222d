/*
 * Gives Item implementations value equality: two items are equal when their descriptors and values
 * match, with a matching hash built from both.
 */
package app.search.parameters

abstract class SearchParameterBase : Item {

    override fun equals(other: Any?): Boolean {
        return if (other is Item) {
            descriptor == other.descriptor
                    && value == other.value
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = descriptor.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
