/*
 * Turns policy content or raw HTML into a detail aggregate: HTML becomes an HTML aggregate and a
 * link becomes a link aggregate.
 */
package app.offer.html

import legal.policy.HtmlContent
import legal.policy.LinkContent
import legal.policy.PolicyContent

object DetailsAggregateFactory {
    /**
     * The when has no else branch, so it compiles only while these two branches cover every
     * PolicyContent subtype.
     */
    fun fromVariableContent(jmVariableContent: PolicyContent): DetailsAggregateBase = when (jmVariableContent) {
        is HtmlContent -> OfferHtmlDetailsAggregate(jmVariableContent.value)
        is LinkContent -> LinkDetailsAggregate(jmVariableContent.link)
    }

    fun fromHtml(html: String): DetailsAggregateBase = OfferHtmlDetailsAggregate(html)
}
