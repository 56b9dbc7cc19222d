/*
 * Sealed root for checkout events; subclasses share its package and module.
 */
package app.checkout

public sealed class CheckoutEvent
