/*
 * Returns the same flow typed as a read-only SharedFlow, with no wrapper.
 */
package app.context

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

fun<T> MutableSharedFlow<T>.toSharedFlow(): SharedFlow<T> = this
