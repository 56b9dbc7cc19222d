/*
 * Pairs one command with an optional follow-up change, forming a chain.
 */
package app.checkout

public data class CheckoutChange(
    val command: CheckoutCommand,
    val nextChange: CheckoutChange?
) {
  public companion object
}
