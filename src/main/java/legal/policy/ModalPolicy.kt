/*
 * Singleton paragraph-part type keyed by "modal"; equality compares that key.
 */
package legal.policy

import app.data2.ParagraphPartType

/**
 * Modal policy.
 */
object ModalPolicy : ParagraphPartType {
    override val value: String
        get() = "modal"

    override fun equals(other: Any?): Boolean = other is ModalPolicy && value == other.value

    override fun hashCode(): Int = value.hashCode()
}
