/*
 * Variadic min and max helpers fold the extra arguments into the first one, and a two-argument max
 * works for any Comparable.
 */
package util.math

fun max(number: Float, vararg other: Float) = other.fold(number) { m, n -> Math.max(m, n) }

fun max(number: Int, vararg other: Int) = other.fold(number) { m, n -> Math.max(m, n) }

/**
 * When a and b compare equal, a is returned.
 */
fun <T : Comparable<T>> max(a: T, b: T) = if (a < b) b else a

fun min(number: Float, vararg other: Float) = other.fold(number) { m, n -> Math.min(m, n) }
