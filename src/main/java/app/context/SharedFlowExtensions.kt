package app.context

import Mf.B_2
import Mf.w_2

/**
 * Only a widening of the type; returns the same instance.
 */
fun<T> w_2<T>.toSharedFlow(): B_2<T> = this
