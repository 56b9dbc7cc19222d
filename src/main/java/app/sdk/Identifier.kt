/*
 * Wraps a string id. Equality, hashing and toString use only that string, so instances of
 * different subclasses with equal values compare equal.
 */
package app.sdk

sealed class Identifier protected constructor(val value: String) {

    override fun equals(other: Any?): Boolean = other is Identifier && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
