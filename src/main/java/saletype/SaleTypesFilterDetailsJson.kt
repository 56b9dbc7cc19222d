/*
 * Helpers for sale type filters: one marks chosen sale types active, and the other builds the
 * filter from JSON, returning null when the JSON is null or cannot be read.
 */
package saletype

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

/**
 * Only switches entries on. A name missing from selectedSaleTypes keeps its current isActive. For
 * example, sale types [a, b] with selection [b] make b active and leave a as it was.
 */
fun SaleTypesFilterDetails.selectSaleTypes(selectedSaleTypes: List<String>): SaleTypesFilterDetails {
    val newSaleTypes = this.saleTypes.map { saleType ->
        if (saleType.name in selectedSaleTypes) {
            saleType.copy(isActive = true)
        } else {
            saleType
        }
    }

    return this.copy(saleTypes = newSaleTypes)
}

fun JsonValue.fromJson(): SaleTypesFilterDetails? {
    if (isNull()) {
        return null
    }

    return try {
        // Each entry's name is read from the JSON key value, while the filter's own name comes
        // from the key name.
        SaleTypesFilterDetails(
                saleTypes = getChild("values").requireArray().asList().map { saleTypeJson ->
                    SaleType(
                            label = saleTypeJson.getChild("label").requireString(),
                            description = saleTypeJson.getChild("description").requireString(),
                            name = saleTypeJson.getChild("value").requireString(),
                            isActive = saleTypeJson.getChild("active").requireBoolean()
                    )
                },
                name = getChild("name").requireString(),
                isActive = getChild("active").requireBoolean()
        )
    } catch (error: JsonError) {
        // A JsonError from any field drops the whole filter after logging, rather than returning a
        // partial list.
        Logger.logError(LogLevel.ERROR, error)
        null
    }
}
