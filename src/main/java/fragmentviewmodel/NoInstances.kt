/*
 * Sealed, and therefore abstract, so it cannot be constructed directly.
 */
package fragmentviewmodel

sealed class NoInstances
