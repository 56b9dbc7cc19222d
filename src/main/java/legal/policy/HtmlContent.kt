package legal.policy

import kotlinx.parcelize.Parcelize

/**
 * Content represented as an HTML string.
 */
@Parcelize
class HtmlContent (val value: String) : PolicyContent() {

    /**
     * Two instances are equal when their HTML strings match exactly.
     */
    override fun equals(other: Any?): Boolean = other is HtmlContent && value == other.value

    override fun hashCode(): Int = value.hashCode()
}
