/*
 * Singleton paragraph part type whose value is "warning"; it equals only itself and hashes by that
 * value.
 */
package app.data2

internal object WarningSeverity : ParagraphPartType {
	override val value: String
		get() = "warning"

	override fun equals(other: Any?): Boolean {
		return if (other is WarningSeverity) this.value == other.value else false
	}

	override fun hashCode(): Int {
		return value.hashCode()
	}
}
