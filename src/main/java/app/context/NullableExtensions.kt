/*
 * Runs trueCallback with a non-null receiver, otherwise onNull if one is given.
 */
package app.context

/**
 * Nullability
 */

fun Any?.callIfNotNull(onNull: (() -> Unit)? = null, trueCallback: (Any) -> Unit) {
  if (this != null) {
    trueCallback(this)
  } else onNull?.invoke()
}
