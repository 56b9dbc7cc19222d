/*
 * Internal extension that sets a throwable's cause through initCause.
 */
package errors

internal fun Throwable.attachCause(cause: Throwable) {
    initCause(cause)
}
