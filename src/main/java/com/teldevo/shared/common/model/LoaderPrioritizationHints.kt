/*
 * Each constant uses its own bit, so values can be OR-combined; for example, next (1) with delayed
 * (4) gives 5.
 */
package com.teldevo.shared.common.model

// Bit flags handed to Loader.prioritize
data class LoaderPrioritizationHints (val valueInt: Int) {
    companion object {
        val next = LoaderPrioritizationHints(1 shl 0)
        val adjust = LoaderPrioritizationHints(1 shl 1)
        val delayed = LoaderPrioritizationHints(1 shl 2)
    }

}
