package app.load

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun parseLabel(json: JsonValue): Label = json.run {
    Label(
        label = getChild("label").requireString(),
    )
}

fun parseLabels(json: JsonValue): List<Label> {
    // An empty array gives an empty list; a non-array throws JsonError carrying the value's path.
    return json.arrayOrNull()?.asList<JsonValue>()?.map {
        parseLabel(it)
    } ?: throw JsonError(JsonErrorType.expectedArray, json.getPath(), null, json.toString(), null)
}
