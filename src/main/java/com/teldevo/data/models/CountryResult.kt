/*
 * Plain holder of a country's label, locale, domain and market strings.
 */
package com.teldevo.data.models

class CountryResult(
    val label: String,
    val locale: String,
    val domain: String,
    val market: String,
)
