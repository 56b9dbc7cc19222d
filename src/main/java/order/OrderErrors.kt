package order

import app.json.JsonValue
import app.sdk.SdkIdentifier

internal fun SdkIdentifier.Companion.orderSource() = SdkIdentifier("order")

/**
 * Returns null unless hasErrors reads true; the three error fields are each optional.
 */
internal fun JsonValue.parseErrorDescriptor(): OrderErrorDescriptor? {
    if (!child("hasErrors").booleanOr()) return null
    return OrderErrorDescriptor(
        child("errorCode").stringOrNull(),
        child("errorLabel").stringOrNull(),
        child("errorMessage").stringOrNull()
    )
}
