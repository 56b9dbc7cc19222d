package app.pricing

import app.data2.UuidGenerator
import app.json.JsonArray
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError
import legal.policy.parseOptional

/**
 * Turns service JSON into selection models. Single-item mappers throw JsonError on malformed
 * input, and selectionList drops those items instead.
 */
object ServiceSelectionMapper {

    // Numeric values are turned into their string form
    private fun stringValue(value: JsonValue): String {
        if (value.hasValue()) {
            return value.requireInt().toString()
        }

        return value.requireString()
    }

    private fun optionalString(value: JsonValue): String? {
        if (value.isNull()) {
            return null
        }

        // A malformed value is logged and treated as absent rather than failing the whole item.
        return try {
            stringValue(value)
        }
        catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }

    fun toSelection(value: JsonValue, currencyCode: String): ServiceSelection {


        // Any type other than the three listed falls through to a plain amount item.
        return when (value.getChild("type").stringOr()) {
            "checkBox" -> checkboxSelection(value, currencyCode)
            "counter" -> counterSelection(value, currencyCode)
            "select" -> selectSelection(value, currencyCode)
            else -> amountSelection(value, currencyCode)
        }

    }


    fun amountSelection(value: JsonValue, currencyCode: String): AmountSelection {

        val providerId = optionalString(value.getChild("providerId"))

        // Without a provider id a generated one is used
        val id = providerId ?: UuidGenerator.generate()

        val label = value.getChild("label").requireString()

        // A price with an empty label is dropped, so price is either null or has visible text.
        val price = AmountMapper.parseAmountOrNull(value, currencyCode = currencyCode).takeIf {
            it != null && it.label.isNotEmpty()
        }

        val details = value.parseOptional("detailsLink", "description")

        val defaultAmount = value.getChild("amount").intOrNull()

        val maxAmount = value.getChild("maxUnits").intOrNull()

        // An empty unit becomes null, so callers only need to check for null.
        val unit = value.getChild("unit").stringOrNull()?.takeIf { it.isNotEmpty() }
        val actionName = value.getChild("actionName").stringOrNull()

        return AmountSelection(
            id = id,
            label = label,
            price = price,
            details = details,
            defaultAmount = defaultAmount,
            maxAmount = maxAmount,
            unit = unit,
            actionName = actionName,
        )
    }

    fun checkboxSelection(value: JsonValue, currencyCode: String): CheckboxSelection {

        val id = value.getChild("serviceProviderId").requireString()

        val label = value.getChild("fieldLabel").requireString()

        val price = AmountMapper.parseAmountOrNull(value, currencyCode = currencyCode).takeIf {
            it != null && it.label.isNotEmpty()
        }

        val details = value.parseOptional("detailsLink", "description")

        // Only exactly 1 counts as selected.
        val selected = value.getChild("fieldValue").intOr() == 1

        return CheckboxSelection(
            id = id,
            label = label,
            price = price,
            details = details,
            selected = selected,
        )
    }

    fun counterSelection(value: JsonValue, currencyCode: String): AmountSelection {

        val fieldValue = value.getChild("fieldValue").requireString()

        val options = value.getChild("options").requireArray().asList()

        // The starting count is the label of the option whose value matches fieldValue. It is null
        // when nothing matches or the label is not a number.
        val defaultValue = options.firstOrNull { it.getChild("value").requireString() == fieldValue }
            ?.getChild("label")?.intOrNull()

        // The first option's label is used as the maximum. An empty options array throws
        // NoSuchElementException here, not JsonError.
        val maxValue = options.first().getChild("label").intOrNull()

        // Unlike the checkbox and select ids, this also accepts a numeric provider id.
        val id = stringValue(value.getChild("serviceProviderId"))

        val label = value.getChild("fieldLabel").requireString()

        val price = AmountMapper.parseAmountOrNull(value, currencyCode = currencyCode).takeIf {
            it != null && it.label.isNotEmpty()
        }

        val details = value.parseOptional("detailsLink", "description")


        // Counters carry no unit or action name.
        return AmountSelection(
            id = id,
            label = label,
            price = price,
            details = details,
            defaultAmount = defaultValue,
            maxAmount = maxValue,
            unit = null,
            actionName = null,
        )
    }

    fun option(value: JsonValue, currencyCode: String): ServiceOption {

        val id = stringValue(value.getChild("value"))

        val label = value.getChild("label").requireString()

        // Option prices read their amount from shortLabel instead of the default key.
        val price = AmountMapper.parseAmountOrNull(value, priceKey = "shortLabel", currencyCode = currencyCode).takeIf {
            it != null && it.label.isNotEmpty()
        }

        // Option details sit in a nested details object under link and content, not in detailsLink
        // and description on the item itself.
        val details = value.getChild("details").parseOptional("link", "content")

        return ServiceOption(
            id = id,
            label = label,
            price = price,
            details = details,
        )
    }

    fun selectSelection(value: JsonValue, currencyCode: String): OptionSelection {

        // One bad option fails the whole select item, because optionList does not catch errors.
        val options = optionList(value.getChild("options").requireArray(), currencyCode)

        val id = value.getChild("serviceProviderId").requireString()

        val label = value.getChild("fieldLabel").requireString()

        return OptionSelection(
            id = id,
            label = label,
            options = options,
        )
    }

    fun optionList(array: JsonArray, currencyCode: String): List<ServiceOption> {

        return array.asList().map { option(it, currencyCode) }
    }

    fun selectionList(array: JsonArray, currencyCode: String): List<ServiceSelection> {

        // Items that throw JsonError are logged and skipped, so the result can be shorter than the
        // array. Other exceptions still propagate.
        return array.asList().mapNotNull {
            try {
                toSelection(it, currencyCode)
            }
            catch (e: JsonError) {
                Logger.logError(LogLevel.ERROR, e)
                null
            }
        }
    }
}
