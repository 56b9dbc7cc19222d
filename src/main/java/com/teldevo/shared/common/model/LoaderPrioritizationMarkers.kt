/*
 * Int flag set passed to Loader.mark; emptySet is 0 and allOfferIdsSet is bit 0.
 */
package com.teldevo.shared.common.model

data class LoaderPrioritizationMarkers (val valueInt: Int) {
    companion object {
        val emptySet = LoaderPrioritizationMarkers(0)
        val allOfferIdsSet = LoaderPrioritizationMarkers(1 shl 0)
    }
}
