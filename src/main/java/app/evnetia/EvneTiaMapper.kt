/*
 * Turns the reply's JSON into an EvneTiaResult. Each entry of the locations array becomes a
 * Location with its id and label strings and an ImageSet built from its images object.
 */
package app.evnetia

import app.data2.ImageSet
import app.data2.parseUrlValue
import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseEvneTia(): EvneTiaResult {
    // If locations is missing or not an array, the chain yields null and a notFound JsonError is
    // thrown with the path, the key and the key's string value. An empty array gives an empty
    // result.
    return (getChild("locations").arrayOrNull()?.asList()?.map {
        Location(
            id = it.getChild("id").requireString(),
            label = it.getChild("label").requireString(),
            parseImages(it.getChild("images"))
        )
    }
            ?.let { EvneTiaResult(it) }
            ?: throw JsonError(
                JsonErrorType.notFound,
                getPath(),
                "locations",
                getChild("locations").stringOrNull()
            ))
}

/**
 * small, medium and large take the JSON keys of their names; the JSON carries no aspect ratio.
 */
private fun parseImages(json: JsonValue): ImageSet {
    // Each size reads the url child of its own object through parseUrlValue.
    return ImageSet(
        small = json.getChild("small").getChild("url").parseUrlValue(),
        medium = json.getChild("medium").getChild("url").parseUrlValue(),
        large = json.getChild("large").getChild("url").parseUrlValue(),
        aspectRatio = null
    )
}
