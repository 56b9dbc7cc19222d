/*
 * Shows a legal ranking disclaimer row with its link text underlined, and opens a dialog when the
 * row is tapped. The disclaimer text is built once, when the holder is created, from two string
 * resources. Each bind only attaches a click listener for the item's LegalInfo. A tap notifies the
 * SearchViewModel and shows a LegalInfoDialog, and confirming the dialog asks the view model to
 * open that info's page link.
 */
package app.offers.adapter

import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.LegalInfoDialog
import app.databinding.SearchLegalInfoItemBinding
import app.offers.adapter.LegalInfoAdapter.LegalInfoViewHolder
import app.resources.StringResourceIds
import com.teldevo.shared.common.search.LegalInfo
import com.teldevo.ui.screens.search.SearchViewModel
import app.adapter.BaseAdapter
import app.feed.model.LegalInfoItem

class LegalInfoAdapter(
    private val viewModel: SearchViewModel
) : BaseAdapter<LegalInfoViewHolder>() {
    fun getItemStableId(item: LegalInfoItem): Long {
        return item.id
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        bindItem(holder as LegalInfoViewHolder, item as LegalInfoItem)
    }

    fun bindItem(holder: LegalInfoViewHolder, item: LegalInfoItem) {
        holder.bindLegalInfo(item.legalInfo)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): LegalInfoViewHolder {
        return LegalInfoViewHolder(SearchLegalInfoItemBinding.inflate(inflater, parent, false), viewModel)
    }

    /**
     * Nested rather than inner, so the view model arrives through the constructor instead of from
     * the enclosing adapter.
     */
    class LegalInfoViewHolder(
            private val binding: SearchLegalInfoItemBinding,
            private val viewModel: SearchViewModel
            ): RecyclerView.ViewHolder(binding.root) {

        init {
            // Built in init because the text comes only from resources and is the same for every
            // item.
            binding.label.text = buildDisclaimerText()
        }

        fun bindLegalInfo(legalInfo: LegalInfo) {
            // Re-attached on each bind so the dialog uses the LegalInfo of the item currently in
            // this row.
            binding.label.setOnClickListener { view -> onDisclaimerClick(legalInfo, view) }
            binding.executePendingBindings()
        }

        private fun onDisclaimerClick(legalInfo: LegalInfo, view: View) {
            // Runs on every tap, before the dialog is shown.
            viewModel.openLegalRanking()
            val listener = DialogInterface.OnClickListener { dialog, which -> onDialogConfirm(legalInfo, dialog, which) }
            LegalInfoDialog(view.context, legalInfo, listener).show()
        }

        /**
         * Runs when the dialog's button listener fires. It forwards the page link of the LegalInfo
         * captured at the time of the tap.
         */
        private fun onDialogConfirm(legalInfo: LegalInfo, dialog: DialogInterface, which: Int) {
            viewModel.openLegalLink(legalInfo.pageLink)
        }

        // Replaces the [LINK] placeholder with the link text and underlines it
        private fun buildDisclaimerText(): SpannableString {
            val body = itemView.context.getString(StringResourceIds.app_serp_legal_ranking_disclaimer_message)
            val replacement = itemView.context.getString(StringResourceIds.app_serp_legal_ranking_disclaimer_replacement)

            val text = body.replace("[LINK]", replacement)
            // The index found in the original body is also where the replacement starts in the new
            // text, because nothing before the placeholder changes. For example, body "See
            // [LINK]." with replacement "details" gives start 4 and end 11, which underlines
            // exactly "details".
            val linkStart = body.indexOf("[LINK]")
            val linkEnd = linkStart + replacement.length

            val spannableText = SpannableString(text)

            val underline: CharacterStyle = UnderlineSpan()

            // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at either edge of the range from
            // picking up the underline.
            spannableText.setSpan(underline, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableText
        }
    }
}
