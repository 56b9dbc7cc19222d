/*
 * Builds PriceFilterDetails from a JSON object. It returns null for JSON null, and also when any
 * required field throws JsonError, which is logged. Price types are read first so the active one
 * can be chosen before the details object is built.
 */
package pricefilter

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parsePriceFilterDetails(): PriceFilterDetails? {
    if (isNull()) return null
    return try {
        // Pairs each entry's PriceTypeDetails with its "active" flag; the integer "rate" is
        // widened to Long to fill duration.
        val priceTypes = getChild("priceType").arrayOr().asList()
            .map {
                PriceTypeDetails(
                    type = it.getChild("type").requireString(),
                    label = it.getChild("label").requireString(),
                    duration = it.getChild("rate").requireInt().toLong()
                ) to it.getChild("active").booleanOr()
            }
        // when several price types are flagged active, the last one wins
        val activePriceTypeValue = priceTypes.lastOrNull { it.second }?.first?.type
            ?: throw JsonError(JsonErrorType.missingValue, getPath(), "priceType", "activePriceTypeValue")

        // The init check on activePriceTypeValue passes here because the value was taken from the
        // same list given as availablePriceTypes, which matters because the catch below handles
        // only JsonError.
        PriceFilterDetails(
            activePriceRange = PriceRange(
                min = getChild("values").getChild("min").requireInt(),
                max = getChild("values").getChild("max").requireInt(),
                currencyCode = getChild("values").getChild("currency").requireString()
            ),
            availablePriceRange = PriceRange(
                min = getChild("sliderRanges").getChild("min").requireInt(),
                max = getChild("sliderRanges").getChild("max").requireInt(),
                currencyCode = getChild("values").getChild("currency").requireString()
            ),
            activePriceTypeValue = activePriceTypeValue,
            availablePriceTypes = priceTypes.map { entry -> entry.first },
            fullPrice = getChild("showFullPrice").parseFullPrice(),
            name = getChild("name").requireString(),
            isActive = getChild("active").requireBoolean()
        )
    } catch (ex: JsonError) {
        Logger.logError(LogLevel.ERROR, ex)
        null
    }
}
