/*
 * Parses a call-to-action button from JSON and returns null for JSON null. A null type defaults to
 * WITHOUT_BUTTON and a null size defaults to SMALL. The result is then checked against per-type
 * rules, and a JsonError of type notFound is thrown at this node's path if a rule fails.
 */
package app.story2

import app.data2.parseUrlValueOrNull
import app.json.JsonErrorType
import app.json.JsonValue
import app.story2.StoryCtaButton.StoryCtaButtonSize
import app.story2.StoryCtaButton.StoryCtaButtonType
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseStoryCtaButton(): StoryCtaButton? {
    if (isNull()) return null
    val label = getChild("label").stringOrNull()
    val url = getChild("url").parseUrlValueOrNull()
    val type = getChild("type").parseType() ?: StoryCtaButtonType.WITHOUT_BUTTON
    val size = getChild("size").parseSize() ?: StoryCtaButtonSize.SMALL
    // For example, {"label":"Go"} with no type and no url takes the WITHOUT_BUTTON default, has a
    // null url, and throws.
    if (type == StoryCtaButtonType.WITHOUT_BUTTON && url == null) {
        throw JsonError(JsonErrorType.notFound, getPath(), "type", "'$type' without 'url'")
    }
    // READ_MORE_BUTTON needs both parts, so "read_more_button" with a url but no label also
    // throws.
    if (type == StoryCtaButtonType.READ_MORE_BUTTON && (label == null || url == null)) {
        throw JsonError(
            JsonErrorType.notFound,
            getPath(),
            "type",
            "'$type' without 'label' and/or 'url'",
        )
    }
    return StoryCtaButton(label = label, url = url, type = type, size = size)
}

private fun JsonValue.parseType(): StoryCtaButtonType? {
    if (isNull()) return null
    val string = requireString()
    // Matching uses value, not name. "read_more_button" maps to READ_MORE_BUTTON, while
    // "READ_MORE_BUTTON" matches nothing and throws with that string.
    return StoryCtaButtonType.values().firstOrNull { it.value == string }
        ?: throw JsonError(JsonErrorType.notFound, getPath(), null, string)
}

private fun JsonValue.parseSize(): StoryCtaButtonSize? {
    if (isNull()) return null
    val string = requireString()
    // Any string other than "small" or "large" throws rather than falling back to SMALL.
    return StoryCtaButtonSize.values().firstOrNull { it.value == string }
        ?: throw JsonError(JsonErrorType.notFound, getPath(), null, string)
}
