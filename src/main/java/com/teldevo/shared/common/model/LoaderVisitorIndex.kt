/*
 * Identifies one offer within one loader; equality compares both string ids.
 */
package com.teldevo.shared.common.model

data class LoaderVisitorIndex(
    val loaderId: String,
    val offerId: String
)
