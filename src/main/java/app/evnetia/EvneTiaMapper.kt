package app.evnetia

import app.data2.ImageSet
import app.data2.parseUrlValue
import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseEvneTia(): EvneTiaResult {
    // A missing or non-array "locations" field throws JsonError notFound; an empty array gives an
    // empty result.
    return (child("locations").arrayOrNull()?.asList()?.map {
        Location(
            id = it.child("id").requireString(),
            label = it.child("label").requireString(),
            parseImages(it.child("images"))
        )
    }
            ?.let { EvneTiaResult(it) }
            ?: throw JsonError(
                JsonErrorType.notFound,
                getPath(),
                "locations",
                child("locations").stringOrNull()
            ))
}

/**
 * The JSON key "large" fills the big slot; small and medium keep their names.
 */
private fun parseImages(json: JsonValue): ImageSet {
    return ImageSet(
        small = json.child("small").child("url").parseUrlValue(),
        medium = json.child("medium").child("url").parseUrlValue(),
        big = json.child("large").child("url").parseUrlValue()
    )
}
