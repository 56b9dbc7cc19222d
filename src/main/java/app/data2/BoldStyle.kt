/*
 * Singleton paragraph-part type whose value is "bold"; equality and hashing both follow that
 * value.
 */
package app.data2

object BoldStyle : ParagraphPartType {
  override val value = "bold"

  override fun equals(other: Any?): Boolean {
    if (other is BoldStyle) {
      return value == other.value
    }
    return false
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }
}
