package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.booking.summary.HtgPriceState
import app.booking.summary.discountBanner
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.csat2.CsatCardContent
import app.databinding.DetailsListItemBinding
import app.debugutil.FeatureFlag
import app.details.DetailsScreenViews
import app.details.PropertyDetailsViewImpl
import app.details2.DetailsImpressionTracker
import app.dialogs.DialogWithLinks
import app.errors2.logThrowableWithDefaults
import app.feed.model.DetailsItem
import app.gallery.SalesArgumentsBinder
import app.offers.price.OfferPriceModelFactory
import app.performance.PerformanceTracker
import app.resources.StringResourceIds
import app.ui.setComposeContent
import app.ui.common.OfferLabelsBuilder
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.ui.screens.details.DetailsBaseViewModel
import com.teldevo.ui.views.buttons.HeartToggleButton
import com.teldevo.ui.views.cards.SalesArgumentView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import price.breakdown.CostBreakdownBuilder
import price.breakdown.CostBreakdownController

/**
 * The card of one offer in the details list (DetailsItem rows): binds the offer, its price and its
 * state to the card layout, hands the card's actions to the view model and tracks which sections
 * of the card are seen.
 */
class DetailsCardAdapter(
    private val viewModel: DetailsBaseViewModel,
    private val type: Type,
    private val salesArgumentFactory: OfferLabelsBuilder,
    private val cardInfoViewHelper: SalesArgumentsBinder,
    cancellationDetailsVisibilityResolver: CancellationVisibilityResolver,
    private val compositionPriceStateFactory: OfferPriceModelFactory,
    private val remoteConfig: DataLoader,
    performanceTracker: PerformanceTracker,
    csatCardComponent: CsatCardContent,
) : BaseAdapter<DetailsCardAdapter.DetailsCardViewHolder>() {

    /** The list the cards belong to: the search results' details or a wish list's. */
    enum class Type { REGULAR, WISHLIST }

    fun getItemId(item: DetailsItem): Long {
        return item.id
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DetailsCardViewHolder {
        val binding = DetailsListItemBinding.inflate(inflater, parent, false)
        return DetailsCardViewHolder(PropertyDetailsViewImpl(binding))
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as DetailsCardViewHolder).bind(item as DetailsItem)
    }

    override fun onRecycled(holder: RecyclerView.ViewHolder) {
        (holder as DetailsCardViewHolder).unbind()
        super.onRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        (holder as DetailsCardViewHolder).unbind()
        return super.onFailedToRecycleView(holder)
    }

    inner class DetailsCardViewHolder(private val views: DetailsScreenViews) :
        RecyclerView.ViewHolder(views.root) {

        private val impressionTracker = DetailsImpressionTracker(viewModel, views)
        private val disposables = CompositeDisposable()
        private val costs = CostBreakdownController()

        init {
            // The card's bound expressions call back into the view model.
            views.setViewModel(viewModel)
            // A wish list's cards always offer removing the offer from it.
            views.offerGallery().setWishlistButtonVisibility(
                type == Type.WISHLIST || remoteConfig.isConfigEnabled(FeatureFlag.WishList)
            )
            views.bannerRow().recyclerView.layoutManager = LinearLayoutManager(views.root.context)
            views.bannerRow().recyclerView.adapter = costs.adapter
        }

        fun bind(item: DetailsItem) {
            // A reused holder drops the previous item's streams and tracking first.
            unbind()
            views.showDateFormat(viewModel.getDateFormat())
            views.bindState(item)
            views.showPrice(item.priceInfo)
            bindOffer(item)
            item.priceInfo?.let { bindPrice(item, it) }
            bindCosts(item)
            views.executePendingBindings()
            impressionTracker.startTracking(item)
        }

        fun unbind() {
            disposables.clear()
            impressionTracker.stopTracking()
        }

        private fun bindOffer(item: DetailsItem) {
            val gallery = views.offerGallery()
            gallery.bindOffer(item.offer, item.isAddedToWishlist)
            viewModel.takeGalleryPosition(item)?.let { gallery.visibleMediaPosition = it }
            // The item carries no sales arguments of its own; the offer's distance labels are shown.
            gallery.bindSalesArguments(
                cardInfoViewHelper,
                salesArgumentFactory.buildLabels(item.offer, null),
                SalesArgumentView.Variant.DETAILS,
            )
            // A tap on the photo pager opens the gallery at the shown photo; the share button shares the offer.
            gallery.setOnClickListener { viewModel.onGalleryClicked(item, gallery.visibleMediaPosition) }
            gallery.setOnShareClickListener { viewModel.onShareClicked(item) }
            // Taps within 333 ms of each other collapse into one; only the last toggle is reported.
            gallery.wishlistActionToggleStream
                .compose(viewModel.untilDestroy())
                .debounce(333, TimeUnit.MILLISECONDS)
                .subscribe(
                    { onWishListToggled(item, it) },
                    { it.logThrowableWithDefaults(AppErrorCategory.details) },
                )
                .addTo(disposables)

            val cardInfo = views.offerCardInfo()
            cardInfo.bindOffer(item.offer)
            cardInfo.setOnChooseDateClickListener { viewModel.onDatesClicked(item) }
            cardInfo.setOnRatingClickListener { viewModel.onRatingClicked(item) }
        }

        private fun bindPrice(item: DetailsItem, priceInfo: OfferPriceInfo) {
            views.offerCardInfo().bindPrice(
                priceInfo,
                { onDiscountInfoClick(priceInfo) },
                compositionPriceStateFactory,
                item.priceError != null,
            )
            // In portrait the card's own price slot stays hidden: the booking view under the dates shows the price.
            views.ratingRow().composeView.setComposeContent {
                discountBanner(
                    state = if (item.priceError != null) HtgPriceState.Unavailable else compositionPriceStateFactory.createModel(priceInfo),
                    onDiscountInfoClick = { onDiscountInfoClick(priceInfo) },
                )
            }
        }

        /**
         * The costs section: the rows of a dated offer's price details (the stay's total among them), as the costs
         * screen builds them; an offer without dates or without price details shows no section.
         */
        private fun bindCosts(item: DetailsItem) {
            val details = item.priceInfo?.priceDetails?.takeIf { item.hasDates2 }
            val rows = details?.let { CostBreakdownBuilder.fromPriceDetails(it).buildItems(views.root.context).toList() }.orEmpty()
            costs.setItems(rows)
            with(views.bannerRow()) { listOf(titleText, recyclerView, button).forEach { it.isVisible = rows.isNotEmpty() } }
        }

        private fun onDiscountInfoClick(priceInfo: OfferPriceInfo) {
            // A missing or blank tooltip leaves the tap without effect.
            val discountTooltip = priceInfo.discountTooltip
            if (!discountTooltip.isNullOrBlank()) {
                DialogWithLinks.DialogFactory.createDiscountInfo(views.root.context, discountTooltip).show()
            }
        }

        private fun onWishListToggled(item: DetailsItem, button: HeartToggleButton) {
            val favoriteTitle = views.root.context.getString(StringResourceIds.app_wishlist_favorite_title)
            viewModel.onWishListToggled(favoriteTitle, button, item, views.root)
        }
    }
}
