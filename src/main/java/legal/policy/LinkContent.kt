/*
 * Policy content carried as a UrlString; two instances are equal when their links are equal.
 */
package legal.policy

import app.data2.UrlString
import kotlinx.parcelize.Parcelize

/**
 * Content represented as a link.
 */
@Parcelize
class LinkContent (val link: UrlString) : PolicyContent() {

    override fun equals(other: Any?): Boolean = other is LinkContent && link == other.link

    override fun hashCode(): Int = link.hashCode()
}
