package com.teldevo.shared.common.model.filters

/**
 * id can be null because DistanceFilter passes its nullable name.
 */
data class FilterOutput(val id: String?, val value: String)
