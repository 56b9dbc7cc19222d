/*
 * Matches [strong]…[/strong] with a lazy group, so each tag pair closes at the nearest end tag.
 * The inner text becomes a bold part.
 */
package app.data2

class StrongBbCodeParser(
  override val pattern: String = "\\[strong\\](.*?)\\[\\/strong\\]"
) : ParagraphParser.BoldTagParser() {

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is StrongBbCodeParser) return false

    if(pattern != other.pattern) return false

    return true
  }

  override fun hashCode(): Int {
    return pattern.hashCode()
  }

  override fun toString(): String {
    return "StrongBbCodeTagParser(pattern=$pattern)"
  }
}
