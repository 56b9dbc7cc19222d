/*
 * Singleton paragraph-part type keyed by "cancellation_policy"; equality compares that key.
 */
package legal.policy

import app.data2.ParagraphPartType

/**
 * Cancellation policy.
 */
object CancellationPolicy : ParagraphPartType {
    override val value: String
        get() = "cancellation_policy"

    override fun equals(other: Any?): Boolean = other is CancellationPolicy && value == other.value

    override fun hashCode(): Int = value.hashCode()
}
