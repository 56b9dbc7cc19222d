/*
 * Holds a date pattern, a zone id that defaults to UTC, and an optional ISO-8601 timestamp;
 * formatDate reads all three. Equality and hash cover every field.
 */
package app.data2

internal class FormattedDate(
		val format: String,
		val timeZone: String = "UTC",
		val iso8601Date: String? = null
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is FormattedDate) {
			return false
		}

		if (this.format != other.format) {
			return false
		}
		if (this.timeZone != other.timeZone) {
			return false
		}
		if (this.iso8601Date != other.iso8601Date) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		var result = format.hashCode()
		result = 31 * result + timeZone.hashCode()
		// A null timestamp adds 0 to the hash, so two holders without a timestamp can still be
		// equal.
		result = 31 * result + (iso8601Date?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "FormattedDate(format=$format, timeZone=$timeZone, iso8601Date=$iso8601Date)"
	}
}
