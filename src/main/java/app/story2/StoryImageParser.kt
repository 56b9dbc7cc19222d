/*
 * Returns null for JSON null. Otherwise id and link are both required and are read through
 * requireString and parseUrlValue.
 */
package app.story2

import app.data2.parseUrlValue
import app.json.JsonValue

fun JsonValue.parseStoryImage(): StoryImage? {
    if (isNull()) return null
    return StoryImage(
        id = getChild("id").requireString(),
        link = getChild("link").parseUrlValue(),
    )
}
