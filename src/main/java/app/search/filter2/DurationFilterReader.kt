/*
 * Parses the first duration value into a DurationFilter; missing or non-numeric values give null.
 */
@file:JvmName("DurationFilterReader")

package app.search.filter2

import app.search.parameters.SearchParameters

fun SearchParameters.findDurationFilter(): DurationFilter? {
	return getValuesOrNull(DurationFilter.createDescriptor())?.firstOrNull()?.value?.toLongOrNull()?.let { DurationFilter(it) }
}
