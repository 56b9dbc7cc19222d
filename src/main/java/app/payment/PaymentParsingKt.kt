/*
 * Parses payment options and their input fields from JSON, linking each option to a known group.
 * parsePaymentOptions runs parsePaymentOption on each entry, which resolves the group id and maps
 * every field through parseField. A JsonError from a missing label or value, or from any single
 * bad field, drops the whole option after it is logged, while the other options are kept.
 */
package app.payment

import app.json.JsonArray
import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

/**
 * Matches the JSON value rather than the enum name, and returns null when no constant has that
 * value.
 */
internal fun PaymentFieldType.Companion.findByValue(value: String): PaymentFieldType? =
    PaymentFieldType.values().find { it.value == value }

internal fun JsonValue.parsePaymentOption(
    paymentGroups: List<ApiGroup>,
): PaymentOption {
    // A missing group string, or an id not among paymentGroups, leaves the option without a group
    // instead of failing.
    val group = getChild("group")
        .stringOrNull()
        ?.let { groupStr ->
            paymentGroups.find { it.id == groupStr }
        }
    return PaymentOption(
        label = getChild("label").requireString(),
        value = getChild("value").requireString(),
        description = getChild("description").stringOr(),
        hasPaymentStep = getChild("hasPaymentStep").booleanOr(),
        fields = getChild("fields")
            .arrayOr()
            .asList()
            .map { it.parseField() },
        group = group,
        legal = getChild("tooltip").stringOrNull(),
    )
}

internal fun JsonValue.parseField() = PaymentOptionField(
    name = getChild("fieldName").requireString(),
    type = getChild("type").requireString()
        .let { typeStr ->
            PaymentFieldType.findByValue(typeStr)
                ?: throw JsonError(JsonErrorType.expectedUrl, getPath(), "type", getChild("type").requireString())
        },
    label = getChild("label").requireString(),
    value = getChild("fieldValue").stringOrNull()?.takeIf { it.isNotEmpty() },
    isRequired = getChild("isRequired").booleanOr(),
    validationRegexPattern = getChild("validationRules").stringOrNull()?.takeIf { it.isNotEmpty() },
)

internal fun JsonArray.parsePaymentOptions(
    paymentGroups: List<ApiGroup>
): List<PaymentOption> = asList().mapNotNull {
    try {
        it.parsePaymentOption(paymentGroups)
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
