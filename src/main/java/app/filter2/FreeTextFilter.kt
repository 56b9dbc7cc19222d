/*
 * Pairs a chip's label with the FilterItem reported when it is clicked.
 */
package app.filter2

data class FreeTextFilter(val label: String, val pillFilter: FilterItem)
