/*
 * Identifies link paragraph parts by the value "link", which drives both equality and hashing.
 */
package app.data2

object LinkTagType : ParagraphPartType {

    override val value = "link"

    override fun equals(other: Any?): Boolean = if (other is LinkTagType) {
        value == other.value
    } else {
        false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
