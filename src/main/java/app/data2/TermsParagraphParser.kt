/*
 * Builds a Paragraph from JSON that holds a paragraph template and a parts array, and lets callers
 * replace the text of the parts that match a key.
 */
package app.data2

import app.json.JsonValue

object TermsParagraphParser {
    fun JsonValue.toParagraph(): Paragraph {
        val template = getChild("paragraph").requireString()
        val parts = getChild("parts")
            .requireArray()
            .asList()
            .map { it.toParagraphPart() }
        return Paragraph(template, parts)
    }

    /**
     * The key is wrapped in percent signs, so a key of name becomes %name%.
     */
    fun JsonValue.toParagraphPart() = ParagraphPart(
        ParagraphPartKey("%${getChild("key").requireString()}%"),
        getChild("text").requireString(),
        getChild("type").requireString(),
        getChild("link").parseUrlValueOrNull()
    )

    fun ParagraphPart.CREATOR.supportedTypes() = setOf<ParagraphPartType>(
        TextType,
        LinkTagType,
        BoldStyle,
        SuccessType,
        WarningSeverity,
        ErrorSeverity,
        NewLineTagType
    )

    /**
     * Every part whose key equals the given key gets the new text; if no part matches, the parts
     * stay unchanged.
     */
    fun Paragraph.withPartValue(key: ParagraphPartKey, value: String): Paragraph {
        val updatedValues = parts.map {
            when (it.key) {
                key -> it.copy(text = value)
                else -> it
            }
        }
        return this.copy(parts = updatedValues)
    }
}
