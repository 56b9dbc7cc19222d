/*
 * Matches [success]…[/success] to build success parts. Equality and hashing use only the pattern,
 * so ParagraphParser's data-class equality compares its parsers by pattern.
 */
package app.data2

class SuccessBbCodeParser(
    override val pattern: String = "\\[success\\](.*?)\\[\\/success\\]"
) : ParagraphParser.SuccessTagParser() {

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is SuccessBbCodeParser) return false

    if(pattern != other.pattern) return false

    return true
  }

  override fun hashCode(): Int {
    return pattern.hashCode()
  }

  override fun toString(): String {
    return "SuccessBbCodeTagParser(pattern=$pattern)"
  }
}
