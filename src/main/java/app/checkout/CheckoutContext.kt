/*
 * Named checkout context identifiers; the internal constructor keeps new instances inside this
 * module.
 */
package app.checkout

import app.sdk.NamedIdentifier

public class CheckoutContext internal constructor(value: String) : NamedIdentifier(value) {
  public companion object {
    public val transaction: CheckoutContext = CheckoutContext("transaction")
    internal val checkoutInvalidContext: CheckoutContext = CheckoutContext("checkout_invalid_context")
  }
}
