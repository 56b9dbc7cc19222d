/*
 * Result of Loader.prioritize: ids to fetch, a delay, or allLoaded.
 */
package com.teldevo.shared.common.model

sealed class LoaderPrioritization {
    data class offerIds (val value: List<String>) : LoaderPrioritization()
    data class delay (val delay: Int) : LoaderPrioritization()
    class allLoaded : LoaderPrioritization()
}
