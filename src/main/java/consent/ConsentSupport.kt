/*
 * Declares an empty sealed class, whose subclasses must live in this package and module.
 */
package consent

sealed class ConsentSupport
