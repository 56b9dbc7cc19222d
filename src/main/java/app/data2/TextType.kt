/*
 * Singleton paragraph part type whose value is "text", equal only to itself.
 */
package app.data2

object TextType : ParagraphPartType {

  override val value: String
    get() = "text"

  override fun equals(other: Any?): Boolean  = if (other is TextType) value == other.value else false

  override fun hashCode(): Int = value.hashCode()
}
