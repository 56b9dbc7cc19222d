/*
 * Turns offer price nodes into SearchDetailsOfferPrice, once for the current price and once for
 * the striked price. Each builder reads a per-night value and a total value from the same node and
 * returns null unless both parse; the other fields come from the node directly. The two variants
 * differ in which raw fields they read and in whether the EUR amount is multiplied or divided by
 * duration.
 */
package app.query

import app.data2.parseDate
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.model.pricing.PriceMode
import app.model.pricing.readPriceModeOrNull
import com.teldevo.sdk.model.json.JsonError

/**
 * This function has no try block, so errors from the requireBoolean reads reach the caller instead
 * of becoming null. A missing mode falls back to TOTAL_PRICE.
 */
fun JsonValue.parsePrice(): SearchDetailsOfferPrice? {
    if (isNull()) return null

    val perNight = parsePerNight()
    val total = parseTotal()

    // Both values are required; if either is missing, the whole price is null.
    if (perNight == null || total == null) return null

    return SearchDetailsOfferPrice(
        type = getChild("mode").readPriceModeOrNull() ?: PriceMode.TOTAL_PRICE,
        perNight = perNight,
        total = total,
        arrival = getChild("arrival").parseDate(),
        duration = getChild("duration").doubleOrNull()?.toLong(),
        dordaTixUntil = getChild("dordaTixUntil").parseDate(),
        isExact = getChild("exact").requireBoolean(),
        isFeesExcluded = getChild("calculableFeesExcluded").requireBoolean(),
        usePriceNoTax = getChild("usePriceNoTax").requireBoolean()
    )
}

/**
 * The per-night amount is always stored with duration 1, and its EUR figure is taken as given.
 */
private fun JsonValue.parsePerNight(): SearchDetailsOfferPriceValue? {
    if (isNull()) return null

    return try {
        val value = getChild("rawPricePerNight").doubleOrNull()
        val currency = getChild("currency").stringOrNull()

        // A missing value or currency returns null without logging, unlike a thrown JsonError,
        // which is logged.
        if (value == null || currency == null) return null

        val valueInEur = getChild("rawPerNightInEur").doubleOrNull()

        SearchDetailsOfferPriceValue(
            value = value,
            currencyCode = currency,
            duration = 1,
            valueInEur = valueInEur
        )
    } catch (error: JsonError) {
        Logger.logError(LogLevel.ERROR, error)
        null
    }
}

/**
 * The total covers duration nights, and duration is truncated from a double, so 2.9 becomes 2.
 */
private fun JsonValue.parseTotal(): SearchDetailsOfferPriceValue? {
    if (isNull()) return null

    return try {
        val value = getChild("rawPriceTotal").doubleOrNull()
        val currency = getChild("currency").stringOrNull()
        val duration = getChild("duration").doubleOrNull()?.toLong()

        if (value == null || currency == null || duration == null) return null

        val perNightInEur = getChild("rawPerNightInEur").doubleOrNull()
        // The EUR total is derived from the per-night EUR figure: 50.0 per night over 3 nights
        // gives 150.0. It stays null if that figure is missing.
        val valueInEur = perNightInEur?.let { it * duration }

        SearchDetailsOfferPriceValue(
            value = value,
            currencyCode = currency,
            duration = duration,
            valueInEur = valueInEur
        )
    } catch (error: JsonError) {
        Logger.logError(LogLevel.ERROR, error)
        null
    }
}

/**
 * Has the same shape as parsePrice but reads the raw striked fields. dordaTixUntil is
 * never set here.
 */
fun JsonValue.parseStrikedPrice(): SearchDetailsOfferPrice? {
    // Called on the strikedPrice node, with the same null rules and uncaught requireBoolean errors
    // as parsePrice.
    if (isNull()) return null

    val perNight = parseRawPrice()
    val total = parseRawTotal()

    if (perNight == null || total == null) return null

    return SearchDetailsOfferPrice(
        type = getChild("mode").readPriceModeOrNull() ?: PriceMode.TOTAL_PRICE,
        perNight = perNight,
        total = total,
        arrival = getChild("arrival").parseDate(),
        duration = getChild("duration").doubleOrNull()?.toLong(),
        dordaTixUntil = null,
        isExact = getChild("exact").requireBoolean(),
        isFeesExcluded = getChild("calculableFeesExcluded").requireBoolean(),
        usePriceNoTax = getChild("usePriceNoTax").requireBoolean()
    )
}

/**
 * The striked per-night amount comes from rawPrice with duration 1.
 */
private fun JsonValue.parseRawPrice(): SearchDetailsOfferPriceValue? {
    if (isNull()) return null

    return try {
        val value = getChild("rawPrice").doubleOrNull()
        val currency = getChild("currency").stringOrNull()
        if (value == null || currency == null) return null

        // The EUR per-night figure is the EUR total divided by the untruncated duration, so 300.0
        // over 4.0 gives 75.0. A missing total or duration leaves it null, and a zero duration
        // gives Infinity or NaN because double division does not throw.
        val perNightInEur = getChild("totalRawEur").doubleOrNull()?.let { totalInEur ->
            getChild("duration").doubleOrNull()?.let { duration ->
                totalInEur / duration
            }
        }

        SearchDetailsOfferPriceValue(
            value = value,
            currencyCode = currency,
            duration = 1,
            valueInEur = perNightInEur
        )
    } catch (error: JsonError) {
        Logger.logError(LogLevel.ERROR, error)
        null
    }
}

/**
 * The striked total comes from totalRawFull, with duration truncated to Long as in parseTotal.
 */
private fun JsonValue.parseRawTotal(): SearchDetailsOfferPriceValue? {
    if (isNull()) return null

    return try {
        val value = getChild("totalRawFull").doubleOrNull()
        val currency = getChild("currency").stringOrNull()
        val duration = getChild("duration").doubleOrNull()?.toLong()

        if (value == null || currency == null || duration == null) return null

        // Unlike parseTotal, the EUR total is read directly instead of being derived from a
        // per-night figure.
        val valueInEur = getChild("totalRawEur").doubleOrNull()

        SearchDetailsOfferPriceValue(
            value = value,
            currencyCode = currency,
            duration = duration,
            valueInEur = valueInEur
        )
    } catch (error: JsonError) {
        Logger.logError(LogLevel.ERROR, error)
        null
    }
}
