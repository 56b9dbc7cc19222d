/*
 * Gives the order SDK identifier and reads an error code, label and message from JSON, returning
 * null unless hasErrors is true.
 */
package order

import app.json.JsonValue
import app.sdk.SdkIdentifier

internal fun SdkIdentifier.Companion.orderSource() = SdkIdentifier("order")

internal fun JsonValue.parseErrorDescriptor(): OrderErrorDescriptor? {
    if (!getChild("hasErrors").booleanOr()) return null
    return OrderErrorDescriptor(
        getChild("errorCode").stringOrNull(),
        getChild("errorLabel").stringOrNull(),
        getChild("errorMessage").stringOrNull()
    )
}
