/*
 * Shows an offer's cancellation block on a details screen. Two setters store the details item and
 * the price info, and each one re-runs updateViews, so the block reflects whichever values have
 * arrived so far, with null for the one still missing. updateViews asks
 * CancellationVisibilityResolver which of the root, content text, show-more button and time-frame
 * list to show. It then formats the content text through PriceSpanFormatter, wires the button to
 * the view model and hands the price info's time frames to a list adapter. The nested
 * CancellationItemAdapter inflates and binds each time-frame row, picking circle and line
 * drawables from the row's CancellationType.
 */
package app.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.context.ViewUtils
import app.context.callIfNotNull
import app.databinding.CancellationDateItemBinding
import app.databinding.DetailsContentBaseBinding
import app.delegates.BindingDelegate
import app.delegates.DelegateListAdapter
import app.delegates.DiffCallback
import app.feed.model.DetailsItem
import app.resources.DrawableRes2
import app.ui.common.PriceSpanFormatter
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.model.price.CancellationItem
import com.teldevo.shared.common.model.price.CancellationType
import com.teldevo.ui.screens.details.DetailsBaseViewModel

/**
 * Binds the cancellation block (content text, show-more button and time frame list).
 */
class CancellationSection(
    private val viewModel: DetailsBaseViewModel,
    private val binding: DetailsContentBaseBinding,
    private val cancellationDetailsVisibilityResolver: CancellationVisibilityResolver
) {

    /**
     * Both start null and change only through the setters; updateViews copies them into locals
     * before using them.
     */
    private var cancellationItem: DetailsItem? = null
    private var priceInfo: OfferPriceInfo? = null

    /**
     * Built once, while the section is constructed: a single delegate, which is also its own diff
     * callback, handles CancellationItem rows, and the adapter is attached to dfcvRecycler right
     * away, so the binding must already be inflated when the section is created.
     */
    private val adapter: DelegateListAdapter = DelegateListAdapter().apply {
        CancellationItemAdapter().also { delegate ->
            registerDelegate(delegate, CancellationItem::class, delegate)
        }
    }.also { adapter ->
        binding.dfcvRecycler.adapter = adapter
    }

    fun setCancellationItem(item: DetailsItem) {
        cancellationItem = item
        updateViews()
    }

    fun setPriceInfo(price: OfferPriceInfo) {
        this.priceInfo = price
        updateViews()
    }

    /**
     * Recomputes every view from the stored state on each call, and no step depends on an earlier
     * pass, so calling it after either setter is enough. Example: with price info still null, the
     * root is GONE, the button and list are GONE, and the content is VISIBLE, because
     * isCancellationAvailable returns true whenever time frames are hidden.
     */
    private fun updateViews() {
        val item = cancellationItem
        val priceInfo = priceInfo
        with(binding) {
            val root: View = root
            root.visibility = if (
                cancellationDetailsVisibilityResolver.shouldShowCancellationLabel(item, priceInfo)
            ) View.VISIBLE else View.GONE
            dfcvContent.visibility = if (
                cancellationDetailsVisibilityResolver.isCancellationAvailable(priceInfo)
            ) View.VISIBLE else View.GONE
            dfcvShowMoreButton.visibility = if (
                cancellationDetailsVisibilityResolver.shouldShowDetails(priceInfo)
            ) View.VISIBLE else View.GONE
            dfcvRecycler.visibility = if (
                cancellationDetailsVisibilityResolver.shouldShowTimeFrames(priceInfo)
            ) View.VISIBLE else View.GONE
            dfcvContent.text = PriceSpanFormatter.cancellationText(
                root.getContext(),
                viewModel.cancellationDisplayParams(),
                priceInfo,
            )
            // The listener is set again on each pass, but onShowMoreClicked reads the priceInfo
            // field at click time, so it sends the latest value.
            ViewUtils.setClickListener(
                dfcvShowMoreButton,
            ) { onShowMoreClicked() }
            adapter.submitList(priceInfo?.cancellationTimeFrames)
        }
    }

    private fun onShowMoreClicked() {
        viewModel.onCancellationShowMoreClick(priceInfo)
    }

    /**
     * Serves as both row binder and diff callback. Identity and content checks both use equals, so
     * a row with any changed field counts as a different item rather than an updated one.
     */
    private class CancellationItemAdapter : BindingDelegate<CancellationDateItemBinding, CancellationItem>,
        DiffCallback<CancellationItem> {

        override fun createBinding(parent: ViewGroup): CancellationDateItemBinding {
            return CancellationDateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun bindViewBinding(binding: CancellationDateItemBinding, item: CancellationItem) {
            with(binding) {
                // A missing date or text is shown as an empty string, so a recycled row does not
                // keep the previous row's values.
                dateView.text = item.date ?: ""
                refundView.text = item.text ?: ""
                // Each icon is passed together with a hide action and a show action that takes the
                // drawable. Both actions set visibility, which matters because rows are recycled.
                callIfNotNull(circleIconFor(item.type), { hideStepCircle(this) }) { showStepCircle(this, it) }
                callIfNotNull(lineIconFor(item.type), { hideStepLine(this) }) { showStepLine(this, it) }
            }
        }

        override fun areItemsTheSame(oldItem: CancellationItem, newItem: CancellationItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CancellationItem, newItem: CancellationItem): Boolean {
            return oldItem == newItem
        }

        private fun showStepCircle(binding: CancellationDateItemBinding, @DrawableRes drawableRes: Int) = with(binding) {
            cdiStepCircle.visibility = View.VISIBLE
            cdiStepCircle.setImageDrawable(ContextCompat.getDrawable(root.context, drawableRes))
        }

        private fun hideStepCircle(binding: CancellationDateItemBinding) = with(binding) {
            cdiStepCircle.visibility = View.GONE
        }

        private fun showStepLine(binding: CancellationDateItemBinding, @DrawableRes drawableRes: Int) = with(binding) {
            cdiStepLine.visibility = View.VISIBLE
            cdiStepLine.setImageDrawable(ContextCompat.getDrawable(root.context, drawableRes))
        }

        private fun hideStepLine(binding: CancellationDateItemBinding) = with(binding) {
            cdiStepLine.visibility = View.GONE
        }

        /**
         * The when is exhaustive over the enum, so adding a CancellationType constant fails to
         * compile here until it gets a circle drawable.
         */
        @DrawableRes
        private fun circleIconFor(type: CancellationType?): Int? = when (type) {
            CancellationType.GREEN -> DrawableRes2.ic_cancellation_circle_primary_dark
            CancellationType.YELLOW -> DrawableRes2.ic_cancellation_circle_primary_normal
            CancellationType.ORANGE -> DrawableRes2.ic_cancellation_circle_primary_light
            CancellationType.RED -> DrawableRes2.ic_cancellation_circle_gray_normal
            CancellationType.CHECKIN -> DrawableRes2.ic_cancellation_circle_checkin
            null -> null
        }

        /**
         * Same colour scheme for the connecting line, except that CHECKIN, like a null type, has
         * no drawable, so that step gets a circle but no line.
         */
        @DrawableRes
        private fun lineIconFor(type: CancellationType?): Int? = when (type) {
            CancellationType.GREEN -> DrawableRes2.ic_cancellation_line_primary_dark
            CancellationType.YELLOW -> DrawableRes2.ic_cancellation_line_primary_normal
            CancellationType.ORANGE -> DrawableRes2.ic_cancellation_line_primary_light
            CancellationType.RED -> DrawableRes2.ic_cancellation_line_gray_normal
            CancellationType.CHECKIN -> null
            null -> null
        }
    }
}
