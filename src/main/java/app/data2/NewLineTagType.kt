/*
 * Identifies line-break paragraph parts by the value "newLine", which drives both equality and
 * hashing.
 */
package app.data2

object NewLineTagType : ParagraphPartType {

    override val value = "newLine"

    override fun equals(other: Any?): Boolean = if (other is NewLineTagType) {
        value == other.value
    } else {
        false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
