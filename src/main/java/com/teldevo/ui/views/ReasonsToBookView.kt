/*
 * Shows a titled list of reason rows, each with an icon, a title and a subtitle. The view inflates
 * its layout into itself and attaches a delegate adapter whose single delegate both builds the
 * rows and supplies the equality checks used when lists are compared. Callers push data through
 * setItems and setTitle. Rows with a non-blank tooltip get an info icon after the subtitle and
 * open a links dialog when the subtitle is tapped.
 */
package com.teldevo.ui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.toSpannable
import androidx.databinding.DataBindingUtil
import app.databinding.IconTextViewBinding
import app.databinding.ReasonsToBookBinding
import app.delegates.AdapterDelegate
import app.delegates.DelegateListAdapter
import app.delegates.DiffCallback
import app.dialogs.DialogWithLinks
import app.context.appendImage
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources.ColorRes2 as ColorRes
import app.resources.DimenRes
import app.resources.DrawableRes2 as DrawableRes

@StabilityInferred(parameters = 0)
class ReasonsToBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ReasonsToBookBinding = ReasonsToBookBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, but the init block reads it, so it is built during construction, after binding has
     * been inflated.
     */
    private val adapter: DelegateListAdapter by lazy { createAdapter() }

    init {
        binding.recyclerView.adapter = adapter
    }

    private fun createAdapter(): DelegateListAdapter = DelegateListAdapter().apply {
        val delegate = ReasonItemDelegate()
        // The same object is passed twice: once as the row builder and once as the diff callback
        // for HighlightItem.
        registerDelegate(delegate, HighlightItem::class, delegate)
    }

    fun setItems(list: List<HighlightItem>) {
        // Rows are compared with the delegate's equality callbacks.
        adapter.submitList(list)
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    class ReasonItemDelegate :
        AdapterDelegate<IconTextViewBinding, HighlightItem>,
        DiffCallback<HighlightItem> {
        /**
         * Looked up once per delegate and used for every row this delegate inflates.
         */
        val layoutId: Int = LayoutIds.reason_to_book_item

        override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

        override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
            // The casts hold only for holders made by createViewHolder and items registered as
            // HighlightItem.
            bindItem((holder as BindingHolder).binding, item as HighlightItem)
        }

        private class BindingHolder(val binding: IconTextViewBinding) : RecyclerView.ViewHolder(binding.root)

        private fun showTooltip(binding: IconTextViewBinding, item: HighlightItem) {
            val context = binding.root.context
            /**
             * The dialog has no title and shows only the item's tooltip text.
             */
            val dialog = DialogWithLinks.DialogFactory.createWithoutTitle(context, item.tooltipText)
            dialog.show()
        }

        // Appends a tinted info icon, sized to the body text, after the subtitle.
        private fun buildSubtitle(context: Context, text: String): Spannable {
            val color = context.getColor(ColorRes.gray_dark)
            val icon = context.getDrawable(DrawableRes.ic_info_16dp)!!
            val textSize = context.resources.getDimensionPixelSize(DimenRes.text_size_body)
            icon.setTint(color)
            icon.setBounds(0, 0, textSize, textSize)
            // The space keeps the icon from touching the last character of the subtitle.
            val subtitleBuilder = SpannableStringBuilder().append(text).append(" ")
            return subtitleBuilder.appendImage(icon).toSpannable()
        }

        override fun areItemsTheSame(oldItem: HighlightItem, newItem: HighlightItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: HighlightItem, newItem: HighlightItem): Boolean =
            oldItem == newItem

        fun bindItem(binding: IconTextViewBinding, item: HighlightItem) {
            binding.secondaryText.text = item.title
            // A blank tooltip, such as "" or "  ", takes the plain branch: no icon and no tap
            // action.
            if (item.tooltipText.isNotBlank()) {
                binding.primaryText.text = buildSubtitle(binding.root.context, item.subtitle)
                binding.primaryText.setOnClickListener { showTooltip(binding, item) }
            } else {
                binding.primaryText.text = item.subtitle
                // Holders are recycled, so a listener left from an earlier tooltip row must be
                // removed.
                binding.primaryText.setOnClickListener(null)
                // Needed because setOnClickListener marks the view clickable even when given null.
                binding.primaryText.isClickable = false
            }
            binding.icon.setIconByName(item.iconName)
        }
    }

    data class HighlightItem(
        val title: String,
        val subtitle: String,
        val iconName: String,
        val tooltipText: String,
    )
}
