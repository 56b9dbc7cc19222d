/*
 * Declares a strategy that takes offers and visitor events, applies markers and hints, and returns
 * the offers ordered for the result.
 */
package com.teldevo.shared.common.model

interface LoaderPrioritizationStrategy {
    fun set(offers: List<LoaderOffer>)
    fun set(visitor: LoaderVisitor)
    fun mark(markers: LoaderPrioritizationMarkers)
    fun prioritize(hints: LoaderPrioritizationHints): LoaderPrioritization
    fun orderedOffersForResult(): List<LoaderOffer>
}
