/*
 * Wraps an integer of option flags; each of the two presets sets a single distinct bit in
 * valueInt.
 */
package com.teldevo.shared.common.model

data class LoaderPrioritizationOptions(
    val valueInt: Int
) {
    companion object {
        val lockedVisitedOffers = LoaderPrioritizationOptions(0b0000_0001)

        val unremovableVisitedOffers = LoaderPrioritizationOptions(0b0000_0010)
    }
}
