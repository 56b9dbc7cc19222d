/*
 * Adapts a generated data-binding object for the details list item to the DetailsScreenViews
 * interface. Screen code can then reach this layout's views and set its variables without
 * depending on the binding class. Setter methods forward each value to a binding variable, and
 * accessors return the binding's child views or nested include bindings. Variables set through the
 * setters are applied on the binding's next pass, or at once when executePendingBindings is
 * called. The class holds no state beyond the single binding passed in.
 */
package app.details

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.DetailsItem
import app.context.bindingContext
import app.databinding.PropertyInfoBinding
import app.databinding.OfferDetailsBinding2
import app.databinding.DetailsHeaderBinding
import app.databinding.OfferDetailsBinding
import app.databinding.DetailsListItemBinding
import app.databinding.SingleViewBinding
import app.databinding.HouseRulesView
import app.databinding.DetailsVisibilityBinding
import app.databinding.ListCardBinding
import app.databinding.MapItemBindingBase
import app.databinding.BelbeRioBindingImpl
import app.databinding.OwnerInfoBindingImpl
import app.databinding.RecyclerSectionBinding
import app.databinding.TextPairBindingImpl
import app.databinding.PropertyIdItemBinding
import app.databinding.RatingSummaryBaseBinding
import app.databinding.ResultsBinding
import app.databinding.DistanceUnitsBinding
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.ui.components.cards.offer.OfferCardGalleryView
import com.teldevo.ui.components.cards.offer.OfferCardInfoDetailsView
import com.teldevo.ui.views.DescriptionDetailsView
import com.teldevo.ui.views.ErrorView
import com.teldevo.ui.views.InfoGroupSummaryDetailsView
import com.teldevo.ui.views.ReasonsToBookView
import com.teldevo.ui.views.containers.ObservableNestedScrollView
import com.teldevo.ui.screens.details.DetailsBaseViewModel
import java.text.SimpleDateFormat

/**
 * Every override delegates to the one binding, so the views returned here belong to the layout
 * that binding inflated.
 */
class PropertyDetailsViewImpl(private val binding: DetailsListItemBinding) : DetailsScreenViews {

    /**
     * A null price info is forwarded unchanged, leaving the layout's expressions to handle the
     * missing value.
     */
    override fun showPrice(info: OfferPriceInfo?) = binding.setPriceInfo(info)
    /**
     * The format is stored as a binding variable for layout expressions, and null is forwarded as
     * is.
     */
    override fun showDateFormat(format: SimpleDateFormat?) = binding.setDateFormat(format)
    override fun setViewModel(viewModel: DetailsBaseViewModel?) = binding.setViewModel(viewModel)
    /**
     * Evaluates all pending binding expressions synchronously instead of waiting for the next
     * frame, so it belongs on the main thread, after variables are set.
     */
    override fun executePendingBindings() = binding.executePendingBindings()
    /**
     * Marks every bound expression dirty, so the layout re-reads all variables on the next pass
     * even if no setter was called.
     */
    override fun notifyChange() = binding.notifyChange()
    /**
     * The flag is inverted into the binding's loading variable: passing true sets loading to
     * false, and passing false sets loading to true.
     */
    override fun setEnabledFlag(flag: Boolean) = binding.setLoading(!flag)
    /**
     * Drives the binding's showPrice variable.
     */
    override fun setShowPrice(showPrice: Boolean) = binding.setShowPrice(showPrice)
    /**
     * Assigned to the binding's details state, and null is passed through as is.
     */
    override fun bindState(item: DetailsItem?) = binding.setDetailsState(item)

    /**
     * Accessors return the binding's generated view fields directly, so callers get the live views
     * of this layout.
     */
    override fun actionButton(): AppCompatButton = binding.actionButton
    override fun recyclerView(): RecyclerView = binding.recyclerView
    /**
     * Nullable because the binding field is nullable; callers must handle null instead of assuming
     * the view exists.
     */
    override fun scrollView(): NestedScrollView? = binding.nestedScrollView
    override fun observableScrollView(): ObservableNestedScrollView = binding.scrollView
    override fun containerFirst(): LinearLayout = binding.contentContainer
    override fun containerSecond(): LinearLayout = binding.sectionsContainer
    override fun containerThird(): LinearLayout = binding.bottomContainer
    override fun containerFourth(): LinearLayout = binding.infoGroupsContainer
    /**
     * Nullable like the scroll view above, so callers must check before use.
     */
    override fun containerFifth(): LinearLayout? = binding.topContainer
    /**
     * Interface names do not match binding fields by meaning: titleText returns footnoteText,
     * subtitleText returns addressText and captionText returns unitText.
     */
    override fun titleText(): AppCompatTextView = binding.footnoteText
    override fun subtitleText(): AppCompatTextView = binding.addressText
    override fun captionText(): AppCompatTextView = binding.unitText

    /**
     * Each row accessor returns the included SingleViewBinding of a divider, and the ordinal in
     * the name does not follow layout order by name: rowPrimary is topDivider, while rowNonary is
     * offerDivider.
     */
    override fun rowPrimary(): SingleViewBinding = binding.topDivider
    override fun rowSecondary(): SingleViewBinding = binding.priceDivider
    override fun rowTertiary(): SingleViewBinding = binding.policiesDivider
    override fun rowQuaternary(): SingleViewBinding = binding.facilitiesDivider
    override fun rowQuinary(): SingleViewBinding = binding.providerDivider
    override fun rowSenary(): SingleViewBinding = binding.descriptionDivider
    override fun rowSeptenary(): SingleViewBinding = binding.reviewsDivider
    override fun rowOctonary(): SingleViewBinding = binding.detailsDivider
    override fun rowNonary(): SingleViewBinding = binding.offerDivider
    override fun rowDenary(): SingleViewBinding = binding.locationDivider

    /**
     * These return nested bindings of included layouts, whose method and field names differ:
     * priceRow returns ratingItem, while badgeRow returns priceItem.
     */
    override fun chipRow(): BelbeRioBindingImpl = binding.offerItem
    override fun errorView(): ErrorView = binding.errorView
    override fun listRow(): MapItemBindingBase = binding.mapItem
    override fun priceRow(): PropertyIdItemBinding = binding.ratingItem
    override fun detailsRow(): TextPairBindingImpl = binding.providerItem
    override fun reviewRow(): RatingSummaryBaseBinding = binding.reviewsItem
    override fun tagRow(): ResultsBinding = binding.titleItem
    override fun headerRow(): DetailsHeaderBinding = binding.bookingItem
    override fun gridRow(): OwnerInfoBindingImpl = binding.policiesItem
    override fun buttonRow(): HouseRulesView = binding.headerItem
    override fun sectionRow(): ListCardBinding = binding.locationItem
    override fun imageRow(): DetailsVisibilityBinding = binding.hostItem
    override fun badgeRow(): RecyclerSectionBinding = binding.priceItem
    override fun ratingRow(): OfferDetailsBinding2 = binding.badgesItem
    override fun footerRow(): PropertyInfoBinding = binding.availabilityItem
    override fun footerSection(): DistanceUnitsBinding = binding.topItem
    override fun descriptionDetails(): DescriptionDetailsView = binding.descriptionView
    override fun descriptionSecondary(): DescriptionDetailsView = binding.providerDescriptionView
    override fun bannerRow(): OfferDetailsBinding = binding.descriptionItem
    override fun offerCardInfo(): OfferCardInfoDetailsView = binding.offerCardInfo
    override fun offerGallery(): OfferCardGalleryView = binding.galleryView
    /**
     * Five ComposeView hosts are exposed, and the caller supplies their content.
     */
    override fun composeViewTop(): ComposeView = binding.hotSpotCompose
    override fun composeViewMiddle(): ComposeView = binding.descriptionCompose
    override fun composeViewBottom(): ComposeView = binding.reviewsCompose
    override fun composeViewFourth(): ComposeView = binding.offerCompose
    override fun composeViewFifth(): ComposeView = binding.mapCompose

    /**
     * Nine summary views are exposed in the order shown, from houseRulesSummary first to
     * amenitiesSummary ninth.
     */
    override fun summaryDetailsFirst(): InfoGroupSummaryDetailsView = binding.houseRulesSummary
    override fun summaryDetailsSecond(): InfoGroupSummaryDetailsView = binding.houseSummary
    override fun summaryDetailsThird(): InfoGroupSummaryDetailsView = binding.bathroomsSummary
    override fun summaryDetailsFourth(): InfoGroupSummaryDetailsView = binding.entertainmentSummary
    override fun summaryDetailsFifth(): InfoGroupSummaryDetailsView = binding.locationSummary
    override fun summaryDetailsSixth(): InfoGroupSummaryDetailsView = binding.outdoorSummary
    override fun summaryDetailsSeventh(): InfoGroupSummaryDetailsView = binding.bedroomsSummary
    override fun summaryDetailsEighth(): InfoGroupSummaryDetailsView = binding.kitchenSummary
    override fun summaryDetailsNinth(): InfoGroupSummaryDetailsView = binding.amenitiesSummary

    override fun reasonsView(): ReasonsToBookView = binding.reasonsToBookView
    /**
     * The context is taken from the binding through the bindingContext extension rather than
     * stored separately.
     */
    override fun getContext(): Context = binding.bindingContext
    /**
     * Returns the binding's root view, which holds every view returned above.
     */
    override fun getRoot(): View = binding.root
}
