/*
 * Shows a list of offer cards. Each card binds its offer's media and info, then subscribes to a
 * price stream from the view model and renders the price when it arrives. The list type passed to
 * the constructor picks both the click handler and the price stream. Each view holder owns a
 * CompositeDisposable that is cleared on rebind and on recycle, so a reused card never keeps a
 * subscription for an offer it no longer shows.
 */
package app.ui.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.InlineOffersItemBinding
import app.dialogs.DialogWithLinks
import app.errors2.HtgErrorUtils
import app.offers.price.OfferPriceModelFactory
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.ui.screens.frontdoor.FrontDoorViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class InlineOfferListAdapter(
    private val viewModel: FrontDoorViewModel,
    private val listType: Int,
    private val compositionPriceStateFactory: OfferPriceModelFactory,
) : RecyclerView.Adapter<ViewHolder>() {
    private val offers = mutableListOf<Offer>()
    /**
     * Read as the layout width of each view holder when it is created; it stays -1 until
     * setSelectedIndex is called.
     */
    private var selectedIndex = -1

    init {
        // Stable ids let RecyclerView match cards across updates by getItemId rather than by
        // position.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val context = parent.context
        val binding = InlineOffersItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return OfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder as OfferViewHolder) {
            bind(OfferItem(getOffer(position), true))
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        with(holder as OfferViewHolder) {
            // Disposes the card's price subscription and clears the media view before the
            // framework reuses the holder.
            recycle()
            super.onViewRecycled(holder)
        }
    }

    override fun onFailedToRecycleView(holder: ViewHolder): Boolean {
        with(holder as OfferViewHolder) {
            // Even when the view cannot be recycled, the subscription is still disposed so the
            // price stream does not outlive the card.
            recycle()
            return super.onFailedToRecycleView(holder)
        }
    }

    override fun getItemCount() = offers.size

    /**
     * The id comes from the hash of the offer id, so the same offer keeps its id across setOffers
     * calls.
     */
    override fun getItemId(position: Int) = getOffer(position).id.hashCode().toLong()

    fun setOffers(offers: Collection<Offer>) {
        clearOffers()
        this.offers.addAll(offers)
    }

    fun clearOffers() {
        offers.clear()
    }

    fun getOffer(position: Int) = offers[position]

    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    /**
     * List types 201, 202 and 203 each send the click to a different view model handler; any other
     * type throws when a card or its media is tapped.
     */
    private fun dispatchOfferClick(offerItem: OfferItem) {
        when (listType) {
            201 -> viewModel.onViewedOffersFeedClick(offerItem.searchFeedIndex)
            202 -> viewModel.onPopularOffersFeedClick(offerItem.searchFeedIndex)
            203 -> viewModel.onStaticOfferClick(offerItem)
            else -> throw IllegalArgumentException("Invalid inline offer list type.")
        }
    }

    /**
     * Uses the same list type switch as dispatchOfferClick to pick the price stream for an offer
     * id; an unknown type throws on the first bind.
     */
    private fun fetchOffers(offerId: String) =
        when (listType) {
            201 -> viewModel.observeViewedOfferPrice(offerId)
            202 -> viewModel.observeTopOfferPrice(offerId)
            203 -> viewModel.observeWishListOfferPrice(offerId)
            else -> throw IllegalArgumentException("Invalid inline offer list type.")
        }

    private fun logError(e: Throwable) {
        HtgErrorUtils.logThrowable(e, AppErrorCategory.frontDoor)
    }

    inner class OfferViewHolder(private val binding: InlineOffersItemBinding) :
        ViewHolder(binding.root) {
        private val disposables = CompositeDisposable()

        init {
            binding.root.run {
                // The width is read from selectedIndex only once here, so later setSelectedIndex
                // calls affect only holders created afterwards.
                layoutParams.width = selectedIndex
                clipToOutline = false
            }
        }

        fun bind(item: OfferItem) {
            binding.card.setOnClickListener { dispatchOfferClick(item) }
            binding.mediaView.run {
                setOffer(item.offer)
                setOnClickListener { dispatchOfferClick(item) }
            }
            bindOfferClick(item)
            bindPrice(item)
            binding.executePendingBindings()
            // Clearing before subscribing drops the previous offer's stream when this holder is
            // rebound, so a late price cannot land on the wrong card.
            disposables.clear()
            // Prices pass through the view model's transformer and are delivered on the main
            // thread because onPriceInfoLoaded updates views; errors are only logged.
            fetchOffers(item.getOfferId())
                .compose(viewModel.priceInfoTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPriceInfoLoaded, ::logError)
                .addTo(disposables)
        }

        fun recycle() {
            disposables.clear()
            binding.mediaView.clear()
        }

        private fun bindOfferClick(offerItem: OfferItem) {
            binding.mediaView.setOffer(offerItem.offer)
            binding.mediaView.setOnClickListener { dispatchOfferClick(offerItem) }
        }

        private fun bindPrice(offerItem: OfferItem) {
            binding.infoView.bind(offerItem.offer)
        }

        private fun onPriceInfoLoaded(priceInfo: OfferPriceInfo) {
            binding.infoView.setPriceContent(
                priceInfo,
                { showTooltip(priceInfo) },
                compositionPriceStateFactory
            )
        }

        private fun showTooltip(priceInfo: OfferPriceInfo) {
            val discountTooltip = priceInfo.discountTooltip
            // Null or blank tooltip text opens no dialog and tracks nothing.
            if (discountTooltip == null || discountTooltip.isBlank()) {
                return
            }
            DialogWithLinks.DialogFactory.createDiscountInfo(binding.root.context, discountTooltip).show()
            viewModel.trackOfferProvidersScreen()
        }
    }

}
