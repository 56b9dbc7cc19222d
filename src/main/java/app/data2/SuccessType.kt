/*
 * Singleton paragraph part type whose value is "success", equal only to itself.
 */
package app.data2

object SuccessType : ParagraphPartType {

  override val value: String
    get() = "success"

  override fun equals(other: Any?): Boolean  = if (other is SuccessType) value == other.value else false

  override fun hashCode(): Int = value.hashCode()
}
