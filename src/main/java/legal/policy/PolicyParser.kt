/*
 * Reads policy content from JSON as either a link under one key or non-empty HTML under another,
 * and prefers the link when both are present.
 */
package legal.policy

import app.data2.parseUrlValueOrNull
import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

/**
 * Throws a JsonError that names both keys as "link|html" when neither key yields a value; an empty
 * HTML string counts as absent.
 */
fun JsonValue.parseRequired(linkKey: String, htmlKey: String): PolicyContent {
    val link = getChild(linkKey).parseUrlValueOrNull()
    if (link != null) {
        return LinkContent(link)
    }

    val html = getChild(htmlKey)
        .stringOrNull()
        ?.takeIf { it.isNotEmpty() }

    if (html == null) {
        throw JsonError(
            JsonErrorType.expectedUrl,
            getPath(),
            "$linkKey|$htmlKey",
            null
        )
    }

    return HtmlContent(html)
}

/**
 * A null node, or one with neither a link nor non-empty HTML, returns null instead of an error.
 */
fun JsonValue.parseOptional(linkKey: String, htmlKey: String): PolicyContent? {
    if (isNull()) {
        return null
    }

    val link = getChild(linkKey).parseUrlValueOrNull()
    val html = getChild(htmlKey)
        .stringOrNull()
        ?.takeIf { it.isNotEmpty() }

    if (link == null && html == null) {
        return null
    }

    return when {
        link != null -> LinkContent(link)
        html != null -> HtmlContent(html)

        else -> null // Never happen.
    }
}

/**
 * Returns the HTML string only for HtmlContent, and null for links.
 */
fun PolicyContent.extractHtml(): String? {
    return when (this) {
        is HtmlContent -> value
        else -> null
    }
}
