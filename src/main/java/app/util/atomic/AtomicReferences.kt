/*
 * Extensions that read and write an AtomicReference through get() and set().
 */
package app.util.atomic

import java.util.concurrent.atomic.AtomicReference

fun <T> AtomicReference<T>.getValue(): T = get()
fun <T> AtomicReference<T>.setValue(value: T) = set(value)
