/*
 * Reads checkout error fields from a JSON response, and supplies the SDK identifier for checkout.
 */
package app.checkout4

import app.json.JsonValue
import app.sdk.SdkIdentifier

fun JsonValue.parseError(): CheckoutErrorDescriptor? {
    val error = getChild("hasErrors").booleanOr()
    if (!error) {
        return null
    }

    // Built whenever hasErrors is true; each of the three fields may be null on its own.
    return CheckoutErrorDescriptor(
        getChild("errorCode").stringOrNull(),
        getChild("errorLabel").stringOrNull(),
        getChild("errorMessage").stringOrNull(),
    )
}

fun SdkIdentifier.Companion.checkoutSource(): SdkIdentifier {
    return SdkIdentifier("checkout")
}
