/*
 * Turns an info message paragraph into spanned text. Each placeholder part, written in the
 * paragraph as its key wrapped in percent signs, is replaced by the part's text as a clickable
 * span that calls onClick with that part.
 */
package app.contactform

import android.text.SpannedString
import app.context.buildSpannedString
import app.context.clickableSpan
import app.context.replaceTextWithSpan
import com.teldevo.feature.contactform.api.model.ContactFormGetResponse
import com.teldevo.shared.common.model.PlaceholderPart

class InfoMessageFormatter {

    private companion object

    fun format(
        content: ContactFormGetResponse.InfoMessageContent,
        onClick: (PlaceholderPart) -> Unit
    ): SpannedString {
        return buildSpannedString(content.paragraph) {
            // When parts is null, the paragraph is returned with no spans.
            content.parts?.forEach { part ->
                val placeholderString = String.format("%%%s%%", part.key)
                replaceTextWithSpan(
                    placeholderString,
                    part.text,
                    clickableSpan {
                        onClick(part)
                    }
                )
            }
        }
    }
}
