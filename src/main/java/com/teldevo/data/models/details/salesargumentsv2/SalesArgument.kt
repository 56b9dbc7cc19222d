/*
 * Plain data holder with a required type string and four optional display strings.
 */
package com.teldevo.data.models.details.salesargumentsv2

data class SalesArgument(
    val type: String,
    val icon: String?,
    val title: String?,
    val description: String?,
    val tooltip: String?
)
