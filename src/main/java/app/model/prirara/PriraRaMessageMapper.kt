/*
 * Converts a conversation reply's JSON into a PriraRa. The type string must match a PriraRaType.
 * search_params is read into one builder, whose entries are copied into a second builder with some
 * keys rewritten into typed filters. The other fields are required strings or string arrays.
 */
package app.model.prirara

import com.teldevo.sdk.model.json.JsonError
import app.search.filter.LocationFilterValue
import app.json.JsonErrorType
import app.json.JsonValue
import app.location2.LocationId
import pricefilter.MaxPricePerNightFilter
import pricefilter.Price2
import app.search4.readSearchParameters
import app.search.parameters.SearchParametersBuilder

fun JsonValue.toPriraRa(): PriraRa {
    val typeStr = getChild("type").requireString()
    // An unknown type string fails with a notFound error naming the type segment of this value's
    // path.
    val type = PriraRaType.findByValue(typeStr)
        ?: throw JsonError(
            subcategory = JsonErrorType.notFound,
            path = this.getPath(),
            segment = "type",
            detail = typeStr,
            cause = null
        )
    val searchParametersBuilder = SearchParametersBuilder().apply {
        readSearchParameters(this@toPriraRa.getChild("search_params"))
    }
    // Entries are visited in the first builder's order, so these flags only affect keys that come
    // later.
    val searchParameters = SearchParametersBuilder().run {
        var hasLocationId = false
        var maxPricePerNight: Int? = null
        var currencyCode: String? = null
        searchParametersBuilder.entries().forEach {
            when (it.key.name) {
                "location_id" -> {
                    it.value.forEach { value -> add(LocationFilterValue(LocationId(value))) }
                    hasLocationId = true
                }
                "location" -> {
                    // A location value is dropped once location_id has been seen, but kept if
                    // location comes first.
                    if (!hasLocationId) {
                        it.value.forEach { value -> addValue(it.key, value) }
                    }
                }
                // A max price becomes a filter only together with a currency, whichever of the two comes first.
                "maxPricePerNight" -> it.value.forEach { value ->
                    val price = value.toIntOrNull()
                    maxPricePerNight = price
                    // Non-numeric text is kept as a plain value, and the line above has reset
                    // maxPricePerNight to null.
                    if (price == null) {
                        addValue(it.key, value)
                    } else {
                        currencyCode?.also { code ->
                            add(MaxPricePerNightFilter(Price2(price, code)))
                        }
                    }
                }
                "currency" -> it.value.forEach { value ->
                    if (value.length == 3) {
                        // Only three-letter codes count; e.g. price 120 then currency EUR adds a
                        // 120 EUR filter, while a currency seen first waits in currencyCode.
                        maxPricePerNight?.also { price ->
                            add(MaxPricePerNightFilter(Price2(price, value)))
                        }
                        currencyCode = value
                    }
                }
                else -> it.value.forEach { value -> addValue(it.key, value) }
            }
        }
        build()
    }
    return PriraRa(
        id = getChild("conv_id").requireString(),
        type = type,
        data = getChild("data").toPriraRaData(),
        messageId = getChild("message_id").requireString(),
        message = getChild("message").requireString(),
        options = getChild("options").arrayOr().asList().map { it.requireString() },
        searchParameters = searchParameters,
    )
}
