/*
 * Sealed root with no members, so its subclasses must sit in this package and module.
 */
package app.environment2

sealed class EnvironmentHolder
