/*
 * Pairs an optional date up to which cancellation applies with optional detail text.
 */
package com.teldevo.shared.common.model.price

import java.time.LocalDate

data class CancellationInfo(
    val cancellationUntil: LocalDate?,
    val details: String?
)
