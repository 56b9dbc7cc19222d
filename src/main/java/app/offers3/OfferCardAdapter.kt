/*
 * Binds offer cards for a map list; each card shows the offer's media and info, a coloured
 * indicator, and a live price fed by a stream from the OfferView. On bind, a holder sets static
 * content, drops any earlier item's subscriptions, and subscribes to the offer's price and to the
 * price visibility value. Each price update is drawn into the card and written to the
 * OfferPriceCache shared by all holders of this adapter. When a holder is recycled or fails to
 * recycle, its subscriptions end and its media view is cleared.
 */
package app.offers3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.databinding.MapListItemBinding
import app.dialogs.DialogWithLinks
import app.errors2.HtgErrorUtils
import app.logging.AppLogger
import app.maplist.OfferPriceCache
import app.messaging.BindingObservables
import app.offers.price.OfferPriceModelFactory
import app.offers2.OfferView
import com.teldevo.R
import app.ui.common.ViewAnimations
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class OfferCardAdapter(
        private val viewModel: OfferView,
        private val markerPriceCache: OfferPriceCache,
        private val compositionPriceStateFactory: OfferPriceModelFactory
) : BaseAdapter<OfferCardAdapter.OfferCardViewHolder>() {

    fun getItemId(item: OfferItem): Long {
        return item.id
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        onBindViewHolder(holder as OfferCardAdapter.OfferCardViewHolder, item as OfferItem)
    }

    fun onBindViewHolder(holder: OfferCardViewHolder, item: OfferItem) {
        // The position is read once here and captured by the visibility subscription for this
        // binding.
        holder.bind(item, holder.bindingAdapterPosition)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): OfferCardViewHolder {
        val binding = MapListItemBinding.inflate(inflater, parent, false)
        return OfferCardViewHolder(binding)
    }

    inner class OfferCardViewHolder(private val binding: MapListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the subscriptions for the item currently bound; it is cleared on rebind and on
         * recycle.
         */
        private val disposables = CompositeDisposable()

        fun bind(item: OfferItem, position: Int) {
            binding.card.setOnClickListener { viewModel.bindOffer(item) }
            bindOfferCard(item)
            bindOffer(item)
            // Wishlist status takes precedence over type. A wishlisted primary offer gets
            // error_normal, a non-wishlisted primary offer gets primary_extra_light, and any other
            // offer gets accent_normal.
            val color = if (item.isAddedToWishlist) R.color.error_normal else if (item.type.isPrimary()) R.color.primary_extra_light else R.color.accent_normal
            binding.indicator.setBackgroundResource(color)
            // Applies pending data-binding changes immediately, so the card's views are current
            // before the frame is drawn.
            binding.executePendingBindings()

            // clear disposes the previous item's subscriptions but leaves the container usable.
            // Without it, a reused holder would keep receiving the old offer's prices alongside
            // the new ones.
            disposables.clear()
            // Updates are delivered on the main thread because each one changes views.
            viewModel.observeOfferPrice(item.getOfferId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer(::onPriceChanged), Consumer(::logError))
                    .addTo(disposables)

            BindingObservables.fromInt(viewModel.priceVisibility)
                    .subscribe(Consumer { visibility -> updateVisibility(position, visibility) }, Consumer(::logError))
                    .addTo(disposables)
        }

        /**
         * Called from both onRecycled and onFailedToRecycleView, so subscriptions end and the
         * media view is released whenever the holder leaves use.
         */
        fun recycle() {
            disposables.clear()
            binding.mediaView.clear()
        }

        private fun onPriceChanged(info: OfferPriceInfo) {
            AppLogger.log("Set price to offer card info: %s", info.toString())
            binding.infoView.setPriceContent(info, { showDiscountTooltip(info) }, compositionPriceStateFactory)
            markerPriceCache.updatePrice(info)
        }

        private fun bindOfferCard(item: OfferItem) {
            binding.mediaView.setOffer(item.offer)
            binding.mediaView.setOnClickListener { viewModel.bindOffer(item) }
        }

        private fun bindOffer(item: OfferItem) {
            binding.infoView.bind(item.offer)
        }

        private fun showDiscountTooltip(info: OfferPriceInfo) {
            val tooltip = info.discountTooltip
            // A null or blank tooltip does nothing; otherwise the dialog is shown and the view
            // model is refreshed.
            if (!tooltip.isNullOrBlank()) {
                DialogWithLinks.DialogFactory.createDiscountInfo(binding.root.context, tooltip).show()
                viewModel.refresh()
            }
        }

        // The indicator is shown only while the observed value matches this item's position.
        private fun updateVisibility(position: Int, visibility: Int) {
            val targetVisibility = if (position == visibility) View.VISIBLE else View.INVISIBLE
            // Fades only when the state actually changes. For example, position 2 with value 2
            // gives VISIBLE, and a repeated emission of 2 starts no new animation.
            if (binding.indicator.visibility != targetVisibility) {
                ViewAnimations.fadeToVisibility(binding.indicator, targetVisibility)
            }
        }
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        (holder as OfferCardViewHolder).recycle()
        return super.onFailedToRecycleView(holder)
    }

    override fun onRecycled(holder: RecyclerView.ViewHolder) {
        (holder as OfferCardViewHolder).recycle()
        super.onRecycled(holder)
    }

    private fun logError(error: Throwable) {
        // Errors from either stream are logged under the map category; the stream that failed
        // stops emitting afterwards.
        HtgErrorUtils.logThrowable(error, AppErrorCategory.map)
    }
}
