/*
 * Gives ParagraphParser.WarningTagParser a regex for text between [warning] and [/warning]. Its
 * reluctant group stops at the first closing tag, so adjacent tag pairs match separately. Two
 * parsers are equal when their patterns are.
 */
package app.data2

internal class WarningBbCodeTagParser(override val pattern: String = "\\[warning\\](.*?)\\[\\/warning\\]") :
		ParagraphParser.WarningTagParser() {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is WarningBbCodeTagParser) {
			return false
		}

		if (this.pattern != other.pattern) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		return pattern.hashCode()
	}

	override fun toString(): String {
		return "WarningBbCodeTagParser(pattern=$pattern)"
	}
}
