/*
 * For each placement name in order, takes the first sales argument whose type equals it. Names
 * with no match are skipped.
 */
package app.checkout

import sales.SalesArgument
import sales.SalesArguments

object PlacementMatcher {
    fun matchPlacements(placements: List<String>, salesArguments: SalesArguments): List<SalesArgument> {
        return mutableListOf<SalesArgument>().apply {
            placements.forEach { placement ->
                salesArguments.salesArguments.firstOrNull {
                    it.type == placement
                }?.let { add(it) }
            }
        }
    }
}
