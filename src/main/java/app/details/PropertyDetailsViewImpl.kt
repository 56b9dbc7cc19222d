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
import app.databinding.AvailabilityGuestsBinding
import app.databinding.BookingViewBinding
import app.databinding.CancellationPolicyBinding
import app.databinding.CostBreakdownBinding
import app.databinding.DetailsListItemBinding
import app.databinding.DividerBinding
import app.databinding.HouseRulesBinding
import app.databinding.IncludedServicesBinding
import app.databinding.LegalInfoBinding
import app.databinding.MapBinding
import app.databinding.OptionalExtrasBinding
import app.databinding.OwnerInfoBinding
import app.databinding.PoliciesBinding
import app.databinding.PropertyAddressBinding
import app.databinding.PropertyIdBinding
import app.databinding.RatingBinding
import app.databinding.RoomsBinding
import app.databinding.UnitsViewBinding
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
 * Maps DetailsScreenViews onto one DetailsListItemBinding. Nothing is cached: every member reads
 * the binding on each call, so this object is valid exactly as long as the binding it wraps.
 */
class PropertyDetailsViewImpl(private val binding: DetailsListItemBinding) : DetailsScreenViews {

    /**
     * The setters here only assign data binding variables. Views pick up the new values on the
     * next frame unless pending bindings are executed first.
     */
    override fun showPrice(info: OfferPriceInfo?) = binding.setPriceInfo(info)
    override fun showDateFormat(format: SimpleDateFormat?) = binding.setDateFormat(format)
    override fun setListener(viewModel: DetailsBaseViewModel?) = binding.setViewModel(viewModel)
    /**
     * Flushes pending binding updates into the views right away. It must run on the main thread
     * and leaves the bound values unchanged.
     */
    override fun clearContent() = binding.executePendingBindings()
    /**
     * Invalidates every binding expression so all views are refreshed on the next frame. No
     * variable is changed.
     */
    override fun hideContent() = binding.notifyChange()
    override fun setInstantBook(instantBook: Boolean) = binding.setInstantBook(instantBook)
    /**
     * Drives the binding's sponsored variable.
     */
    override fun setVisibleFlag(visible: Boolean) = binding.setSponsored(visible)
    /**
     * Assigned to the binding's price alert model, and null is passed through as is.
     */
    override fun bindState(item: DetailsItem?) = binding.setPriceAlertModel(item)

    /**
     * View fields are set once when the binding is created, so repeated reads return the same
     * instance.
     */
    override val actionButton: AppCompatButton get() = binding.bShowAllReviews
    override val recyclerView: RecyclerView get() = binding.dliMetaReviewsRecycler
    override val scrollView: NestedScrollView get() = binding.dliSidebar
    override val observableScrollView: ObservableNestedScrollView get() = binding.dliContainerMain
    override val containerFirst: LinearLayout get() = binding.dliContainerPaymentOptions
    override val containerSecond: LinearLayout get() = binding.dliRewardsEligibility
    override val containerThird: LinearLayout get() = binding.dliContainerDetails
    override val containerFourth: LinearLayout get() = binding.dliInfoGroupsContainer
    override val containerFifth: LinearLayout get() = binding.dliSidebarContainer
    override val titleText: AppCompatTextView get() = binding.dliPaymentOptionsTitle
    override val subtitleText: AppCompatTextView get() = binding.dliAlternativeResults
    override val captionText: AppCompatTextView get() = binding.dliWrittenReviewCount

    /**
     * These rows are bindings of included layouts. Use their root to reach the view itself.
     */
    override val rowPrimary: DividerBinding get() = binding.dliUnitsViewDivider
    override val rowSecondary: DividerBinding get() = binding.dliPaymentOptionsDivider
    override val rowTertiary: DividerBinding get() = binding.dliOwnerInfoDivider
    override val rowQuaternary: DividerBinding get() = binding.dliDescriptionDivider
    override val rowQuinary: DividerBinding get() = binding.dliPropertyDescriptionDivider
    override val rowSenary: DividerBinding get() = binding.dliCostBreakdownDivider
    override val rowSeptenary: DividerBinding get() = binding.dliReportAbuseDivider
    override val rowOctonary: DividerBinding get() = binding.dliCsatDivider
    override val rowNonary: DividerBinding get() = binding.dliNeedHelpDivider
    override val rowDenary: DividerBinding get() = binding.dliLegalInfoDivider

    override val chipRow: OptionalExtrasBinding get() = binding.dliOptionalExtras
    override val errorView: ErrorView get() = binding.dliItemError
    override val listRow: MapBinding get() = binding.dliMap
    override val priceRow: PropertyIdBinding get() = binding.dliPropertyId
    override val detailsRow: PropertyAddressBinding get() = binding.dliPropertyAddress
    override val reviewRow: RatingBinding get() = binding.dliRating
    override val tagRow: RoomsBinding get() = binding.dliRooms
    override val headerRow: CancellationPolicyBinding get() = binding.dliCancellationPolicy
    override val gridRow: OwnerInfoBinding get() = binding.dliOwnerInfo
    override val buttonRow: HouseRulesBinding get() = binding.dliHouseRules
    override val sectionRow: LegalInfoBinding get() = binding.dliLegalInfoView
    override val imageRow: IncludedServicesBinding get() = binding.dliIncludedServices
    override val badgeRow: PoliciesBinding get() = binding.dliPolicies
    override val ratingRow: BookingViewBinding get() = binding.dliBookingView
    override val footerRow: AvailabilityGuestsBinding get() = binding.dliAvailabilityGuests
    override val footerSection: UnitsViewBinding get() = binding.dliUnitsView
    override val descriptionDetails: DescriptionDetailsView get() = binding.dliDescription
    override val descriptionSecondary: DescriptionDetailsView get() = binding.dliPropertyDescription
    override val bannerRow: CostBreakdownBinding get() = binding.dliCostBreakdown
    override val offerCardInfo: OfferCardInfoDetailsView get() = binding.dliOfferInfo
    override val offerGallery: OfferCardGalleryView get() = binding.dliGallery
    /**
     * A ComposeView draws nothing until content is given to it through setContent.
     */
    override val composeViewTop: ComposeView get() = binding.dliRewardsEligibilityComposition
    override val composeViewMiddle: ComposeView get() = binding.dliCsat
    override val composeViewBottom: ComposeView get() = binding.dliReportAbuse
    override val composeViewFourth: ComposeView get() = binding.dliNoRatings
    override val composeViewFifth: ComposeView get() = binding.dliNeedHelp

    override val summaryDetailsFirst: InfoGroupSummaryDetailsView get() = binding.dliInfoGroupOutside
    override val summaryDetailsSecond: InfoGroupSummaryDetailsView get() = binding.dliInfoGroupOverview
    override val summaryDetailsThird: InfoGroupSummaryDetailsView get() = binding.dliInfoGroupAmenities
    override val summaryDetailsFourth: InfoGroupSummaryDetailsView get() = binding.dliInfoGroupHouseInfo
    override val summaryDetailsFifth: InfoGroupSummaryDetailsView get() = binding.dliInfoGroupSafetyMeasures
    override val summaryDetailsSixth: InfoGroupSummaryDetailsView get() = binding.dliInfoGroupSurroundings
    override val summaryDetailsSeventh: InfoGroupSummaryDetailsView get() = binding.dliInfoGroupEquipment
    override val summaryDetailsEighth: InfoGroupSummaryDetailsView get() = binding.dliInfoGroupRoomsComposition
    override val summaryDetailsNinth: InfoGroupSummaryDetailsView get() = binding.dliInfoGroupActivities

    override val reasonsView: ReasonsToBookView get() = binding.dliGroupReasonsToBook
    override val context: Context get() = binding.bindingContext
    /**
     * The root the binding was inflated with. Attaching or removing it moves every view listed
     * here.
     */
    override val root: View get() = binding.root
}
