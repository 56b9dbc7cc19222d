package app.story2

import app.data2.parseUrlValue
import app.json.JsonValue

/**
 * JSON null yields no image; otherwise both id and link are required.
 */
fun JsonValue.parseStoryImage(): StoryImage? {
    if (isNull()) return null
    return StoryImage(
        id = child("id").requireString(),
        link = child("link").parseUrlValue(),
    )
}
