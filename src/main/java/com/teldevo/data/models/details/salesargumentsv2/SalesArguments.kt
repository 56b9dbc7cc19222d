/*
 * Pairs the full list of sales arguments with their placement lists.
 */
package com.teldevo.data.models.details.salesargumentsv2

data class SalesArguments(
    val salesArguments: List<SalesArgument>,
    val placements: Placements,
)
