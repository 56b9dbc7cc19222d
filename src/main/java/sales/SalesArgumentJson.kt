/*
 * Reads one sales argument from JSON; only type is required, and description text is split by
 * parseParagraphs when present.
 */
package sales

import app.data2.parseParagraphs
import app.json.JsonValue

fun JsonValue.parseSalesArgument(): SalesArgument {
    return SalesArgument(
        getChild("type").requireString(),
        getChild("icon").stringOrNull(),
        getChild("title").stringOrNull(),
        getChild("description").stringOrNull()?.parseParagraphs(),
        getChild("tooltip").stringOrNull()
    )
}
