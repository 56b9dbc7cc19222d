/*
 * Binds a legal-info description row in a delegate-based list. When the item has additional info,
 * the text gets a trailing info icon, and a debounced tap opens a sheet through the callback. The
 * sheet receives the info label as its title and the info text parsed into paragraphs. Otherwise
 * the plain description is shown with no click handling.
 */
package app.ui.adapters

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.context.appendImage
import app.context.onClickDebounced
import app.data2.ParagraphParsing
import app.databinding.LegalInfoDescriptionItemBinding
import app.delegates.ItemDelegate
import app.resources.ColorRes2
import app.resources.DimenRes
import app.resources.DrawableRes2
import com.teldevo.shared.common.model.LegalInfo

class LegalInfoDescriptionDelegate(
    private val openInfoSheet: (title: String, data: Any?) -> Unit
) : ItemDelegate<LegalInfoDescriptionItemBinding, LegalInfo.DescriptionInfo> {

    override fun createBinding(parent: ViewGroup): LegalInfoDescriptionItemBinding {
        return LegalInfoDescriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindBinding(binding: LegalInfoDescriptionItemBinding, item: LegalInfo.DescriptionInfo) {
        item.additionalInfo?.let { additionalInfo ->
            binding.lidiDescription.text = buildDescriptionText(binding.root.context, item.description)
            binding.lidiDescription.onClickDebounced {
                onInfoClicked(additionalInfo)
            }
        } ?: run {
            binding.lidiDescription.text = item.description
            // Clears any listener left from an earlier bind of this view to an item that had
            // additional info.
            binding.lidiDescription.setOnClickListener(null)
        }
    }

    private fun buildDescriptionText(context: Context, description: String): Spannable {

        val color = context.getColor(ColorRes2.gray_extra_dark)
        // The icon is tinted dark gray and given square bounds the size of body text, so it lines
        // up with the description.
        val drawable = context.getDrawable(DrawableRes2.ic_info_16dp)!!
        val imageSize = context.resources.getDimensionPixelSize(DimenRes.text_size_body)
        drawable.setTint(color)
        drawable.setBounds(0, 0, imageSize, imageSize)

        // The space keeps the icon from touching the last word.
        val spannableStringBuilder = SpannableStringBuilder()
            .append(description)
            .append(" ")

        return SpannableString.valueOf(spannableStringBuilder.appendImage(drawable))
    }

    private fun onInfoClicked(item: LegalInfo.AdditionalInfo) {
        openInfoSheet(item.label, ParagraphParsing.parseParagraphs(item.text))
    }
}
