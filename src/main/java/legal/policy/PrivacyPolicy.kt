/*
 * Singleton paragraph-part type keyed by "privacy_policy"; equality compares that key.
 */
package legal.policy

import app.data2.ParagraphPartType

/**
 * Privacy policy.
 */
object PrivacyPolicy : ParagraphPartType {
    override val value: String
        get() = "privacy_policy"

    override fun equals(other: Any?): Boolean = other is PrivacyPolicy && value == other.value

    override fun hashCode(): Int = value.hashCode()
}
