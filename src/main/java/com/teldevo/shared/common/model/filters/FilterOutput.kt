package com.teldevo.shared.common.model.filters

/**
 * name can be null because DistanceFilter passes its nullable name.
 */
data class FilterOutput(val name: String?, val value: String)
