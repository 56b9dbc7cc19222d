package sales

import app.data.parse
import app.json.JsonValue

/**
 * description arrives as a string and is parsed into a Paragraph.
 */
fun JsonValue.parseSalesArgument(): SalesArgument {
    return SalesArgument(
        child("type").requireString(),
        child("icon").stringOrNull(),
        child("title").stringOrNull(),
        child("description").stringOrNull()?.let(::parse),
        child("tooltip").stringOrNull()
    )
}
