/*
 * Sealed base for loader events, such as OrderDetailsChangedEvent.
 */
package app.elmevia

public sealed class OrderDetailsEvent
