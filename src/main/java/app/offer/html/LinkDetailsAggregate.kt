package app.offer.html

import app.data2.UrlString
import kotlinx.parcelize.Parcelize

/**
 * Details that live on a page of their own: only the link to it is held.
 */
@Parcelize
data class LinkDetailsAggregate(val link: UrlString) : DetailsAggregateBase()
