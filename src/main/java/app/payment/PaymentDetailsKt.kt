/*
 * Turns a JSON node into PaymentDetails and finds the active option within them. Parsing reads
 * activeValue and the options. If activeValue matches no parsed option, it is logged and cleared
 * so the PaymentDetails constructor check cannot fail, and then the result is built. A JSON null,
 * or any JsonError such as a missing isHtgPayments boolean, yields null.
 */
package app.payment

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

val PaymentDetails.activeOption: PaymentOption?
    get() = indexOfActiveOption?.let { options[it] }

/**
 * Gives the index of the first option whose value equals activeOptionValue, or null when nothing
 * is active.
 */
val PaymentDetails.indexOfActiveOption: Int?
    get() = activeOptionValue?.let { value -> options.indexOfFirst { it.value == value } }

internal fun JsonValue.parsePaymentDetails(groups: List<ApiGroup>): PaymentDetails? {
    if (isNull()) {
        return null
    }
    return try {
        var activeOptionValue = getChild("activeValue").stringOrNull()
        val options = getChild("options")
            .arrayOr()
            .parsePaymentOptions(groups)

        // Options that failed to parse have already been dropped, so the active value may no
        // longer match; for example, activeValue "card" with only "cash" left becomes null.
        if (activeOptionValue != null && options.none { it.value == activeOptionValue }) {
            Logger.logError(
                LogLevel.ERROR,
                JsonError(
                    JsonErrorType.expectedUrl,
                    getPath(), "activeValue",
                    activeOptionValue,
                )
            )
            activeOptionValue = null
        }

        PaymentDetails(
            fieldName = "paymentType",
            activeOptionValue = activeOptionValue,
            options = options,
            groups = groups,
            isHtgPayments = getChild("isHtgPayments").requireBoolean()
        )
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
