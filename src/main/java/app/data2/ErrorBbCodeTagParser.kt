/*
 * Gives ParagraphParser.ErrorTagParser a regex for text between [error] and [/error]. Its
 * reluctant group stops at the first closing tag, so adjacent tag pairs match separately. Two
 * parsers are equal when their patterns are.
 */
package app.data2

internal class ErrorBbCodeTagParser(override val pattern: String = "\\[error\\](.*?)\\[\\/error\\]") :
		ParagraphParser.ErrorTagParser() {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is ErrorBbCodeTagParser) {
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
		return "ErrorBbCodeTagParser(pattern=$pattern)"
	}
}
