/*
 * Binds OfferItem rows of a search result list to card views and passes card actions to the
 * SearchOfferPresenter. createViewHolder inflates the layout binding, and bind casts the row to
 * OfferItem and hands it to the holder together with its adapter position. Each holder bind first
 * sets the static content and listeners. It then drops earlier Rx subscriptions and subscribes to
 * the gallery media position, the offer price and the wishlist toggle stream. The holder's
 * CompositeDisposable is cleared again when its view is recycled or fails to recycle, so a reused
 * holder stops taking updates meant for an earlier item.
 */
package app.offers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.databinding.SearchListOfferItemBinding
import app.debugutil.FeatureFlag
import app.dialogs.DialogWithLinks
import app.errors2.logThrowableWithDefaults
import app.fieldstore.ValueStore
import app.offers.price.OfferPriceModelFactory
import app.resources.ColorRes2
import app.resources.StringResourceIds
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.ui.screens.search.SearchOfferPresenter
import com.teldevo.ui.views.buttons.HeartToggleButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class OfferCardAdapterDelegate(
    private val viewModel: SearchOfferPresenter,
    private val remoteConfig: DataLoader,
    private val mediaPositionLocator: ValueStore,
    private val compositionPriceStateFactory: OfferPriceModelFactory
) : BaseAdapter<OfferCardAdapterDelegate.OfferCardViewHolder>() {

    fun getItemId(item: OfferItem): Long {
        return item.id
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException for any other holder or row type, so this delegate
        // must only receive OfferItem rows.
        holder as OfferCardViewHolder
        // The position is read once here and captured by the share, media and wishlist callbacks,
        // so they report the position as it was at bind time.
        holder.bind(item as OfferItem, holder.bindingAdapterPosition)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): OfferCardViewHolder {
        val binding = SearchListOfferItemBinding.inflate(inflater, parent, false)
        return OfferCardViewHolder(binding)
    }

    /**
     * Subscriptions are cleared before RecyclerView decides what to do with a view it could not
     * recycle, so that view stops receiving price and media updates.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        (holder as OfferCardViewHolder).clearSubscriptions()
        return super.onFailedToRecycleView(holder)
    }

    override fun onRecycled(holder: RecyclerView.ViewHolder) {
        (holder as OfferCardViewHolder).clearSubscriptions()
        super.onRecycled(holder)
    }

    private fun logError(e: Throwable) {
        e.logThrowableWithDefaults(AppErrorCategory.search)
    }

    /**
     * The selection label and the bottom card colour are both derived from these two flags in
     * updateSelectionState.
     */
    data class SelectionData(val isSelected: Boolean = false, val isBookedOut: Boolean = false)

    inner class OfferCardViewHolder(private val binding: SearchListOfferItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val disposables = CompositeDisposable()
        private var selectionData = SelectionData()

        /**
         * Wishlist button visibility is read from config once, when the holder is created, not on
         * each bind.
         */
        init { binding.gallery.setWishlistButtonVisibility(remoteConfig.isConfigEnabled(FeatureFlag.WishList)) }

        fun bind(item: OfferItem, position: Int) {
            // the booked-out state is reset and set again when the offer price is emitted
            selectionData = SelectionData(item.isSelected)

            binding.topCard.setOnClickListener { onDetailsClick(item) }
            bindOffer(item, position)
            bindCompare(item)

            updateSelectionState()
            binding.executePendingBindings()
            // clear() disposes the previous item's subscriptions but leaves the container usable,
            // so the three subscriptions below can be added to it again.
            clearSubscriptions()

            mediaPositionLocator.observeKey(item.getOfferId())
                .compose(viewModel.untilDestroy())
                .subscribe(
                    { binding.gallery.visibleMediaPosition = it },
                    { logError(it) })
                .addTo(disposables)

            // Each emitted price redraws the price area and may change the booked-out highlight.
            // Updates are moved to the main thread because they touch views.
            viewModel.observeOfferPrice(item.getOfferId())
                .compose(viewModel.untilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bindOfferPrice(it as OfferPriceInfo) },
                    { logError(it) }
                )
                .addTo(disposables)

            // Taps that come within 333 ms of each other yield only the last one; for example,
            // taps at 0 and 200 ms give one callback about 533 ms after the first tap. debounce
            // emits on another scheduler, so observeOn brings the callback back to the main
            // thread.
            binding.gallery.wishlistActionToggleStream
                .compose(viewModel.untilDestroy())
                .debounce(333, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onWishlistToggled(item, position, it) },
                    { logError(it) }
                )
                .addTo(disposables)
        }

        fun clearSubscriptions() {
            disposables.clear()
        }

        private fun bindCompare(item: OfferItem) {
            binding.info.bind(item.offer, item.isCompared, remoteConfig)
            binding.info.setOnCompareCheckedListener { onCompareChecked(item, it) }
        }

        private fun onCompareChecked(item: OfferItem, isChecked: Boolean) {
            viewModel.setOfferSelected(item, isChecked)
        }

        private fun bindOfferPrice(info: OfferPriceInfo) {
            binding.info.setPriceContent(
                info,
                { onPriceTooltipClick(info) },
                compositionPriceStateFactory
            )

            // Keeps the selection flag set in bind and takes only the booked-out flag from the
            // price.
            selectionData = SelectionData(selectionData.isSelected, info.isBookedOut)
            updateSelectionState()
        }

        private fun onPriceTooltipClick(priceInfo: OfferPriceInfo) {
            val discountTooltip = priceInfo.discountTooltip
            // A null or blank tooltip shows no dialog and tracks no screen view.
            if (!discountTooltip.isNullOrBlank()) {
                val context = binding.root.context
                DialogWithLinks.DialogFactory.createDiscountInfo(context, discountTooltip).show()
                viewModel.trackScreenView()
            }
        }

        /**
         * Not selected: label hidden and transparent card. Selected and booked out: label shown
         * with error_super_light. Selected otherwise: label shown with success_super_light.
         */
        private fun updateSelectionState() {
            binding.sloiSelectionLabel.visibility = if (selectionData.isSelected) View.VISIBLE else View.GONE

            val backgroundColor = if (selectionData.isSelected) {
                if (selectionData.isBookedOut) ColorRes2.error_super_light else ColorRes2.success_super_light
            } else ColorRes2.transparent

            binding.bottomCard.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, backgroundColor))
        }

        private fun bindOffer(item: OfferItem, position: Int) {
            binding.gallery.bindOffer(item.offer, item.isAddedToWishlist)
            binding.gallery.setTitle(viewModel.formatDateRange(item.offer))
            binding.gallery.setOnClickListener { onCardClick(item) }
            binding.gallery.setOnShareClickListener { onShareClick(item, position) }
            binding.gallery.setOnMediaChangeListener { mediaPosition, _ -> onMediaChange(item, position, mediaPosition) }
            binding.gallery.bindOffer(item.offer, item.isAddedToWishlist)
        }

        private fun onDetailsClick(item: OfferItem) {
            viewModel.onOfferItemRemoved(item)
        }

        private fun onCardClick(item: OfferItem) {
            viewModel.onOfferItemRemoved(item)
        }

        private fun onShareClick(item: OfferItem, position: Int) {
            viewModel.onOfferItemIndexed(item, position)
        }

        /**
         * Stores the visible media index under the offer id. The observeKey subscription in bind
         * reads it back, so a rebound card returns to the same media item.
         */
        private fun onMediaChange(item: OfferItem, position: Int, mediaPosition: Int) {
            mediaPositionLocator.setValue(item.getOfferId(), mediaPosition)
            viewModel.onOfferPriceChanged(item, position)
        }

        private fun onWishlistToggled(item: OfferItem, position: Int, button: HeartToggleButton) {
            // The title comes from string resources at toggle time and is passed to the presenter
            // with the item and its bind-time position.
            val favoriteTitle = binding.root.context.getString(StringResourceIds.app_wishlist_favorite_title)
            viewModel.onOfferAction(favoriteTitle, item, position)
        }
    }
}
