/*
 * Derives a JmDetailsStatus from a response, using the priceDetails errorType text when that key
 * is present.
 */
package booking.status

import app.json.JsonValue

fun JsonValue.toDetailsStatus(): JmDetailsStatus {
    // A null response counts as success.
    if (isNull()) {
        return JmDetailsStatus.success
    }

    val priceDetails = getChild("priceDetails")

    return when {
        priceDetails.hasKey("errorType") -> {
            // Falls back to errorInvalidErrorType when errorType cannot be read as a string.
            val type = priceDetails.getChild("errorType").stringOr(
                value = JmDetailsStatus.invalidErrorType.value
            )
            JmDetailsStatus(type)
        }
        else -> {
            JmDetailsStatus.success
        }
    }
}
