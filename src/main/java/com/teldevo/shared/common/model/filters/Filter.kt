/*
 * Contract for filters that report their state as name–value FilterOutput entries.
 */
package com.teldevo.shared.common.model.filters

interface Filter {

    val output: List<FilterOutput>
}
