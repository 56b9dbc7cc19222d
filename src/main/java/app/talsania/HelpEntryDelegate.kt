/*
 * Renders a help entry as one text item in a list adapter: the item's paragraph becomes a spanned
 * string in which each %key% placeholder is filled from the matching part. Link parts become
 * clickable spans that pass their link to onUrlClicked, while other parts are inserted as plain
 * span text.
 */
package app.talsania

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teldevo.shared.common.model.TalsaNiaResult
import app.context.buildSpannedString
import app.context.clickableSpan
import app.context.replaceFirstWithSpans
import app.context.replaceTextWithSpan
import app.databinding.TalsaNiaInfoItemBinding
import app.delegates.AdapterDelegate

class HelpEntryDelegate(private val onUrlClicked: (String) -> Unit) :
    AdapterDelegate<TalsaNiaResult.EntryContent, TalsaNiaInfoItemBinding> {

    override fun getItemOnlyBindingFactory(parent: ViewGroup): TalsaNiaInfoItemBinding =
        TalsaNiaInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Without LinkMovementMethod the TextView does not deliver taps to a ClickableSpan, so
            // link parts would render but never call onUrlClicked.
            text.movementMethod = LinkMovementMethod()
        }

    override fun bindItemOnly(binding: TalsaNiaInfoItemBinding, item: TalsaNiaResult.EntryContent) {
        binding.bindText(item)
    }

    private fun TalsaNiaInfoItemBinding.bindText(item: TalsaNiaResult.EntryContent) {
        text.text = item.buildText()
    }

    private fun TalsaNiaResult.EntryContent.buildText(): SpannedString = buildSpannedString(paragraph) {
        renderParts(this@buildText)
    }

    private fun SpannableStringBuilder.renderParts(item: TalsaNiaResult.EntryContent) {
        // When parts is null the paragraph is shown unchanged; otherwise the parts are applied one
        // after another in list order.
        item.parts?.forEach { placeholderPart ->
            // Placeholders in the paragraph are written as %key%
            val key = "%${placeholderPart.key}%"
            // A part typed link whose link is null falls through to the plain replacement branch
            // instead of becoming clickable.
            if (placeholderPart.type == "link" && placeholderPart.link != null) {
                replaceTextWithSpan(key, placeholderPart.text, clickableSpan { view ->
                    onUrlClicked(placeholderPart.link!!)
                })
            } else {
                replaceFirstWithSpans(key, placeholderPart.text)
            }
        }
    }

    private companion object
}
