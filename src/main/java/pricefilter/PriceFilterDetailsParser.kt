package pricefilter

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parsePriceFilterDetails(): PriceFilterDetails? {
    // JSON null gives null; any JsonError below, such as a missing required field, is logged and
    // also gives null.
    if (isNull()) return null
    return try {
        // Each entry pairs a type with its active flag; rate becomes the duration. With no active
        // entry, the thrown JsonError makes the whole result null.
        val priceTypes = child("priceType").arrayOr().asList()
            .map {
                PriceTypeDetails(
                    type = it.child("type").requireString(),
                    label = it.child("label").requireString(),
                    duration = it.child("rate").requireInt().toLong()
                ) to it.child("active").booleanOr()
            }
        // when several price types are flagged active, the last one wins
        val activePriceTypeValue = priceTypes.lastOrNull { it.second }?.first?.type
            ?: throw JsonError(JsonErrorType.missingValue, getPath(), "priceType", "activePriceTypeValue")

        // The active type comes from priceTypes itself, so the constructor's require check always
        // holds here.
        PriceFilterDetails(
            activePriceRange = PriceRange(
                min = child("values").child("min").requireInt(),
                max = child("values").child("max").requireInt(),
                currencyCode = child("values").child("currency").requireString()
            ),
            availablePriceRange = PriceRange(
                min = child("sliderRanges").child("min").requireInt(),
                max = child("sliderRanges").child("max").requireInt(),
                currencyCode = child("values").child("currency").requireString()
            ),
            activePriceTypeValue = activePriceTypeValue,
            availablePriceTypes = priceTypes.map { entry -> entry.first },
            fullPrice = child("showFullPrice").parseFullPrice(),
            name = child("name").requireString(),
            isActive = child("active").requireBoolean()
        )
    } catch (ex: JsonError) {
        Logger.logError(LogLevel.ERROR, ex)
        null
    }
}
