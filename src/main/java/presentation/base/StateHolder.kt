/*
 * Exposes an error flag and an integer result count as state flows, plus a reset.
 */
package presentation.base

import kotlinx.coroutines.flow.StateFlow

interface StateHolder {
    val errors: StateFlow<Boolean>

    val results: StateFlow<Int>

    fun reset()
}
