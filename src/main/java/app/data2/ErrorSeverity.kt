/*
 * Singleton paragraph part type whose value is "error"; it equals only itself and hashes by that
 * value.
 */
package app.data2

internal object ErrorSeverity : ParagraphPartType {
	override val value: String
		get() = "error"

	override fun equals(other: Any?): Boolean {
		return if (other is ErrorSeverity) this.value == other.value else false
	}

	override fun hashCode(): Int {
		return value.hashCode()
	}
}
