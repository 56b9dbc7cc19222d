/*
 * Parcelable detail aggregate that holds an offer's HTML markup as a plain string.
 */
package app.offer.html

import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferHtmlDetailsAggregate(val value: String) : DetailsAggregateBase()
