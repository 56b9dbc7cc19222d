package app.mapping

import app.collections.ActionCallback
import app.collections.DefaultCallbacks
import app.data2.Paragraph
import app.data2.ParagraphPart
import app.data2.ParagraphPartKey
import app.data2.Severity
import app.data2.UrlString
import legal.policy.findMatching

/**
 * Parts are stored through DefaultCallbacks.fromCollection rather than as a plain list;
 * fromResponse keeps them in the same order as the response.
 */
data class HtgParagraph(
    val template: String,
    val parts: ActionCallback,
) {
    data class HtgParagraphPart(
        val key: String,
        val link: UrlString?,
        val text: String,
        val type: String,
    ) {
        private fun toDto(): ParagraphPart {
            return ParagraphPart(
                key = ParagraphPartKey(key),
                text =  text,
                type =  type,
                link =  link
            )
        }

        /**
         * Builds the DTO from this part and passes it to findMatching, which picks the Severity
         * for it.
         */
        fun toPartWrapper(): Severity {
            return findMatching(toDto())
        }

        companion object {
            fun fromDto(dto: ParagraphPart): HtgParagraphPart {
                return HtgParagraphPart(
                    key =  dto.key.value,
                    link =  dto.link,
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
                parts = DefaultCallbacks.fromCollection(paragraph.parts.map { HtgParagraphPart.fromDto(it) })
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
