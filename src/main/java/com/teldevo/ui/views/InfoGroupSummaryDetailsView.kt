/*
 * Shows one info group as HTML summary text plus a two-column grid of list items, with a show-more
 * button whose visibility depends on the measured layout. Callers store the group with setGroup,
 * optionally call setShowFullContent, then call bind, which fills the text and rebuilds the grid
 * from a fresh InfoListAdapter. Line counts and label ellipsis are known only after layout, so
 * bind defers the button decision and the line limits to a one-shot pre-draw listener. Clicking
 * the button passes the stored group to the listener from setOnShowMoreListener.
 */
package com.teldevo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.gridlayout.widget.GridLayout
import app.databinding.InfoGroupSummaryViewBinding
import app.resources.StringResourceIds
import app.resources2.ViewIds
import app.search.util.BrandNameHelper
import app.context.bindingContext as context
import app.ui.common.TextViewUtils
import com.teldevo.data.models.details.InfoGroup
import com.teldevo.ui.screens.details.InfoGroupViewModel.InfoListAdapter
import kotlin.math.min

/**
 * Offer Description View
 */
class InfoGroupSummaryDetailsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttrs) {

    /**
     * Replaced on every bind; rebuildGrid uses it only to create and bind one view per item
     * directly into the GridLayout.
     */
    private var adapter = InfoListAdapter(emptyList())
    private val binding: InfoGroupSummaryViewBinding =
        InfoGroupSummaryViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var infoGroup: InfoGroup? = null
    /**
     * Together with whether the group is the overview or loadable, selects which of the three
     * line-limit modes applyLineLimit uses.
     */
    private var expanded = false
    private var onShowMoreListener: ((InfoGroup) -> Unit)? = null
    /**
     * Read by bind and computeVisibility, so it must be set before bind; when true all list items
     * and the credit title are shown and the show-more button is hidden.
     */
    private var showFullContent = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding.gridLayout.setColumnCount(2)
        binding.gridLayout.rowCount = 2
        binding.actionButton.setOnClickListener { view ->
            onShowMoreClicked(view)
        }
    }

    /**
     * Returns false at once for more than four items, because the collapsed grid shows only the
     * first four; otherwise reports whether any item label is ellipsized, which is meaningful only
     * after the grid is laid out.
     */
    private fun checkAllLabelsFit(): Boolean {
        if (infoGroup?.list != null && (infoGroup?.list?.size ?: 0) > 4) {
            return false
        } else {
            val childCount = binding.gridLayout.childCount
            for (i in 0 until childCount) {
                val child = binding.gridLayout.getChildAt(i)
                val label: TextView? = child?.findViewById<TextView>(ViewIds.tv_label)
                if (label != null && TextViewUtils.isTextEllipsized(label)) {
                    return false
                }
            }
            return true
        }
    }

    private fun checkTextWithinLines(maxLines: Int): Boolean {
        // Without a layout this returns false. Example: with maxLines 3, a 4-line layout gives
        // false and a 3-line one gives true.
        return binding.valueText.layout?.lineCount?.let { lineCount -> lineCount in 0..maxLines } ?: false
    }

    private fun rebuildGrid() {
        with(binding) {
            gridLayout.removeAllViews()
            // True when the item count is odd; e.g. 3 items put items 0 and 1 side by side and
            // item 2 alone across both columns.
            val shouldSpanLastItem: Boolean = adapter.itemCount and 1 != 0
            for (i in 0 until adapter.itemCount) {
                val viewHolder = adapter.onCreateViewHolder(gridLayout, 0)
                adapter.onBindViewHolder(viewHolder, i)
                val lp = GridLayout.LayoutParams(viewHolder.itemView.layoutParams)
                // Overriding the layout parameters while preserving the margins
                val spanSize: Int = if (!shouldSpanLastItem || i != adapter.itemCount - 1) 1 else 2
                // Zero width with column weight 1f splits the row equally between cells instead of
                // sizing them by content.
                lp.width = 0
                lp.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1)
                lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, spanSize, 1f)
                lp.setGravity(Gravity.FILL_HORIZONTAL)
                viewHolder.itemView.layoutParams = lp
                gridLayout.addView(viewHolder.itemView, i)
            }
        }
    }

    private fun unlimitLines(textView: TextView) {
        textView.minLines = -1
        textView.maxLines = Int.MAX_VALUE
    }

    /**
     * Clears limits left by an earlier bind, such as a fixed line count, before applyLineLimit
     * sets new ones.
     */
    private fun unlimitTextLines() {
        unlimitLines(binding.valueText)
        unlimitLines(binding.detailText)
    }

    private fun applyLineLimit(infoGroup: InfoGroup, maxLines: Int, isOverviewGroup: Boolean) {
        // The maximum stays at Int.MAX_VALUE here because unlimitTextLines ran just before.
        if (expanded && isOverviewGroup) {
            // If overview expanded set minLine and no limit.
            binding.valueText.minLines = maxLines
            binding.detailText.minLines = maxLines
        } else if (expanded && infoGroup.isLoadable()) {
            // If another loadable group is expanded, use a fixed number of lines.
            binding.valueText.setLines(maxLines)
            binding.detailText.setLines(maxLines)
        } else {
            // Otherwise only cap the number of lines.
            binding.valueText.maxLines = maxLines
            binding.detailText.maxLines = maxLines
        }
    }

    /**
     * Only stores state; nothing is rendered until bind is called.
     */
    fun setGroup(infoGroup: InfoGroup?, expanded: Boolean) {
        this.infoGroup = infoGroup
        this.expanded = expanded
    }

    /**
     * Visibility of the show-more button.
     */
    fun computeVisibility(
        infoGroup: InfoGroup,
        withinLines: Boolean,
        allLabelsFit: Boolean,
        hasText: Boolean
    ): Int {
        // Branch order matters: a loading group keeps the button INVISIBLE so its space stays
        // reserved, and any non-empty aiSummary shows it regardless of length. Example: a
        // non-overview group, not loading, no aiSummary, text laid out in 7 lines with maxLines 5
        // gives VISIBLE.
        return when {
            infoGroup.isLoading && showFullContent -> View.GONE
            infoGroup.isLoading -> View.INVISIBLE
            showFullContent -> View.GONE
            !infoGroup.aiSummary.isNullOrEmpty() -> View.VISIBLE
            hasText && !withinLines -> View.VISIBLE
            !allLabelsFit -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun bind() {
        // The local copy keeps this bind's group for the pre-draw listener even if setGroup runs
        // again before drawing.
        val infoGroup = infoGroup ?: return
        binding.setInfoGroup(infoGroup)
        val hasText = !infoGroup.text.isNullOrEmpty() || !infoGroup.aiSummary.isNullOrEmpty()
        binding.valueText.visibility = if (hasText && !infoGroup.isLoading) VISIBLE else GONE
        binding.container.visibility = if (infoGroup.isLoading) VISIBLE else GONE

        if (hasText) {
            // When aiSummary is null, hasText is true only because text is non-empty, so text is
            // non-null here.
            val summary = infoGroup.aiSummary ?: infoGroup.text!!
            binding.valueText.text = HtmlCompat.fromHtml(
                summary,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.valueText.maxLines = Int.MAX_VALUE
        }
        binding.titleText.visibility =
            if (!infoGroup.aiSummary.isNullOrEmpty() && showFullContent) VISIBLE else GONE
        binding.titleText.text =
            BrandNameHelper.getBrandedString(binding.context, StringResourceIds.app_offer_description_summary_credit)
        // The overview keeps the subtitle's space with INVISIBLE; other groups collapse it.
        binding.subtitleText.visibility = if (infoGroup.name == InfoGroup.Type.SECTION_NAME_OVERVIEW.value) {
            View.INVISIBLE
        } else {
            GONE
        }
        binding.spacer.visibility = if (infoGroup.list.isNullOrEmpty()) GONE else VISIBLE

        if (infoGroup.list?.isNotEmpty() == true) {
            // Show every item only when the full content is shown
            val items = if (showFullContent) {
                ArrayList(infoGroup.list!!)
            } else {
                infoGroup.list!!.subList(0, min(infoGroup.list!!.size, 4))
            }
            adapter = InfoListAdapter(items)
        } else {
            adapter = InfoListAdapter(emptyList())
        }

        rebuildGrid()

        val isOverviewGroup = infoGroup.name == InfoGroup.Type.SECTION_NAME_OVERVIEW.value
        val maxLines = if (isOverviewGroup) 3 else 5

        // The button visibility and limits are decided just before the next draw, once text and
        // grid have been laid out.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed on its first call, so it runs once per bind; each bind registers a new
                // one.
                viewTreeObserver.removeOnPreDrawListener(this)

                unlimitTextLines()

                binding.actionButton.visibility = computeVisibility(
                    infoGroup,
                    checkTextWithinLines(maxLines),
                    checkAllLabelsFit(),
                    hasText
                )
                applyLineLimit(
                    infoGroup,
                    maxLines,
                    isOverviewGroup
                )
                // Returning false cancels this draw so the view is drawn again with the new
                // visibility and line limits.
                return false
            }
        })
    }

    fun setOnShowMoreListener(listener: ((InfoGroup) -> Unit)?) {
        onShowMoreListener = listener
    }

    fun setShowFullContent(fullContent: Boolean) {
        showFullContent = fullContent
    }

    private fun onShowMoreClicked(view: View) {
        // Does nothing when no listener is set or no group is stored.
        val callback = onShowMoreListener ?: return

        infoGroup?.let(callback)
    }
}
