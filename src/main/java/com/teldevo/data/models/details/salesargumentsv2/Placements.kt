/*
 * Holds six string lists, one per placement name, with no behaviour of its own.
 */
package com.teldevo.data.models.details.salesargumentsv2

data class Placements(
    val appsDetails: List<String>,
    val checkoutTop: List<String>,
    val detailsHighlight: List<String>,
    val detailsMain: List<String>,
    val detailsSide: List<String>,
    val seoCard: List<String>
)
