/*
 * Exposes the flow as a read-only StateFlow backed by the same state.
 */
package app.context

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

fun<T> MutableStateFlow<T>.toBroadcastFlow(): StateFlow<T> = asStateFlow()
