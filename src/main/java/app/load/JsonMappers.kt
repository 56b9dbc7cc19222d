/*
 * Converts voucher JSON into Voucher values: parseLabel reads one object's required string label,
 * and parseLabels applies it to each array element.
 */
package app.load

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun parseLabel(json: JsonValue): Voucher = json.run {
    Voucher(
        label = getChild("label").requireString(),
    )
}

fun parseLabels(json: JsonValue): List<Voucher> {
    // A non-array value throws JsonError with expectedArray and its path. An empty array yields an
    // empty list.
    return json.arrayOrNull()?.asList()?.map {
        parseLabel(it)
    } ?: throw JsonError(JsonErrorType.expectedArray, json.getPath(), null, json.toString(), null)
}
