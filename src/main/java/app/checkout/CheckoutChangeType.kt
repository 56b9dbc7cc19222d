/*
 * Sealed base for the change records CheckoutBuilder stores and translates.
 */
package app.checkout

internal sealed class CheckoutChangeType
