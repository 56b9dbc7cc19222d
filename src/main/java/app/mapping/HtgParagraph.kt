package app.mapping

import app.data2.Paragraph
import app.data2.ParagraphPart
import app.data2.ParagraphPartKey
import app.data2.ParagraphPartType
import app.data2.UrlString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import legal.policy.findMatching

/**
 * Parts are stored as an immutable list rather than as a plain list;
 * fromResponse keeps them in the same order as the response.
 */
data class HtgParagraph(
    val template: String,
    val parts: ImmutableList<HtgParagraphPart>,
) {
    data class HtgParagraphPart(
        val key: String,
        val url: UrlString?,
        val text: String,
        val type: String,
    ) {
        private fun toDto(): ParagraphPart {
            return ParagraphPart(
                key = ParagraphPartKey(key),
                text =  text,
                type =  type,
                link =  url
            )
        }

        /**
         * Builds the DTO from this part and passes it to findMatching, which picks the part type
         * for it.
         */
        fun toPartWrapper(): ParagraphPartType? {
            return toDto().findMatching()
        }

        companion object {
            fun fromDto(dto: ParagraphPart): HtgParagraphPart {
                return HtgParagraphPart(
                    key =  dto.key.value,
                    url =  dto.link,
                    text =  dto.text,
                    type =  dto.type
                )
            }
        }
    }

    companion object {
        /*
            Mapper
        */

        fun fromResponse(paragraph: Paragraph): HtgParagraph {
            return HtgParagraph(
                template = paragraph.template,
                parts = paragraph.parts.map { HtgParagraphPart.fromDto(it) }.toImmutableList()
            )
        }

        /*
            Utility
        */

        fun fillTemplate(paragraph: Paragraph): String {
            var filledTemplate = paragraph.template
            // Keys are replaced literally, case-sensitively, in part order, at every occurrence. A
            // later key is also replaced inside text inserted by an earlier part. Example: "Pay
            // {a}" with "{a}" → "10 EUR" gives "Pay 10 EUR".
            paragraph.parts.forEach { part ->
                filledTemplate = filledTemplate.replace(part.key.value, part.text, false)
            }
            return filledTemplate
        }
    }
}
