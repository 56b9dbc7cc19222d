/*
 * Gives typed access to every view and nested object of the details list item layout, and declares
 * the variables that layout binds. inflate builds the view tree through
 * ViewDataBinding.inflateInternal and casts the result to this abstract type. The constructor only
 * stores the references it is handed. Data reaches the layout through the six abstract setters,
 * which pair with the protected m-prefixed fields. This class never reads those fields itself, so
 * how they turn into view state depends entirely on the subclass that implements the setters.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.feed.model.DetailsItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.shared.common.model.offers.OfferPriceInfo;
import com.teldevo.ui.components.cards.offer.OfferCardGalleryView;
import com.teldevo.ui.components.cards.offer.OfferCardInfoDetailsView;
import com.teldevo.ui.screens.details.DetailsBaseViewModel;
import com.teldevo.ui.views.DescriptionDetailsView;
import com.teldevo.ui.views.ErrorView;
import com.teldevo.ui.views.InfoGroupSummaryDetailsView;
import com.teldevo.ui.views.ReasonsToBookView;
import com.teldevo.ui.views.containers.ObservableNestedScrollView;

import java.text.SimpleDateFormat;

public abstract class DetailsListItemBinding extends ViewDataBinding {
    /**
     * Reference-typed variables start as null until setViewModel, setDetailsState, setPriceInfo or
     * setDateFormat supply them, so anything reading them must handle the unset case.
     */
    protected DetailsBaseViewModel mViewModel;

    protected DetailsItem mDetailsState;

    protected OfferPriceInfo mPriceInfo;

    /**
     * These are primitive flags, so unlike the reference fields they cannot express "not yet set".
     * Both read as false before setLoading or setShowPrice is called.
     */
    protected boolean mLoading;

    protected boolean mShowPrice;

    /**
     * The formatter only arrives through setDateFormat; nothing in this class formats dates
     * itself.
     */
    protected SimpleDateFormat mDateFormat;

    /**
     * The final fields below are assigned once in the constructor and never change, so a binding
     * always points at the views of the tree it was created for.
     */
    public final AppCompatButton actionButton;

    public final AppCompatTextView addressText;

    /**
     * This field is typed as SingleViewBinding rather than as a view class, as are all the other
     * divider fields.
     */
    public final SingleViewBinding amenitiesDivider;

    public final HeaderContentView amenitiesItem;

    public final PropertyInfoBinding availabilityItem;

    public final OfferDetailsBinding2 badgesItem;

    public final DetailsHeaderBinding bookingItem;

    public final LinearLayout bottomContainer;

    /**
     * There are two separate scroll containers: this ObservableNestedScrollView and the
     * NestedScrollView in nestedScrollView. Code acting on scrolling has to choose the right
     * field.
     */
    public final ObservableNestedScrollView scrollView;

    public final LinearLayout contentContainer;

    public final OfferDetailsBinding descriptionItem;

    public final SingleViewBinding descriptionDivider;

    /**
     * This is one of five ComposeView hosts (description, map, offer, reviews, hot spot). Nothing
     * here calls setContent, so each shows no Compose content until code outside this class
     * provides it.
     */
    public final ComposeView descriptionCompose;

    public final SingleViewBinding detailsDivider;

    /**
     * Two DescriptionDetailsView fields exist: this one and providerDescriptionView. They are
     * distinct views of the same type and easy to mix up.
     */
    public final DescriptionDetailsView descriptionView;

    public final SingleViewBinding facilitiesDivider;

    public final OfferCardGalleryView galleryView;

    public final ReasonsToBookView reasonsToBookView;

    /**
     * A ConstraintLayout Guideline only positions other views and draws nothing itself.
     */
    public final Guideline guideline;

    public final HouseRulesView headerItem;

    public final DetailsVisibilityBinding hostItem;

    /**
     * This is the first of nine InfoGroupSummaryDetailsView fields, from amenities to outdoor.
     * They all share one type, so the compiler cannot catch two of them being swapped.
     */
    public final InfoGroupSummaryDetailsView amenitiesSummary;

    public final InfoGroupSummaryDetailsView bathroomsSummary;

    public final InfoGroupSummaryDetailsView bedroomsSummary;

    public final InfoGroupSummaryDetailsView entertainmentSummary;

    public final InfoGroupSummaryDetailsView houseRulesSummary;

    public final InfoGroupSummaryDetailsView houseSummary;

    public final InfoGroupSummaryDetailsView kitchenSummary;

    public final InfoGroupSummaryDetailsView locationSummary;

    public final InfoGroupSummaryDetailsView outdoorSummary;

    public final LinearLayout infoGroupsContainer;

    public final ErrorView errorView;

    public final SingleViewBinding locationDivider;

    public final ListCardBinding locationItem;

    public final MapItemBindingBase mapItem;

    /**
     * No adapter or layout manager is attached in this class, so the list shows nothing until a
     * caller sets both.
     */
    public final RecyclerView recyclerView;

    public final ComposeView mapCompose;

    public final SingleViewBinding offerDivider;

    public final ComposeView offerCompose;

    public final OfferCardInfoDetailsView offerCardInfo;

    public final BelbeRioBindingImpl offerItem;

    public final OwnerInfoBindingImpl policiesItem;

    public final SingleViewBinding policiesDivider;

    public final SingleViewBinding priceDivider;

    public final AppCompatTextView footnoteText;

    public final RecyclerSectionBinding priceItem;

    public final TextPairBindingImpl providerItem;

    public final DescriptionDetailsView providerDescriptionView;

    public final SingleViewBinding providerDivider;

    public final PropertyIdItemBinding ratingItem;

    public final SingleViewBinding ratingDivider;

    public final RatingSummaryBaseBinding reviewsItem;

    public final ComposeView reviewsCompose;

    public final SingleViewBinding reviewsDivider;

    public final LinearLayout sectionsContainer;

    public final ComposeView hotSpotCompose;

    public final ResultsBinding titleItem;

    public final NestedScrollView nestedScrollView;

    public final LinearLayout topContainer;

    public final DistanceUnitsBinding topItem;

    public final SingleViewBinding topDivider;

    public final AppCompatTextView unitText;

    /**
     * Arguments are matched purely by position. Many share a type, such as the SingleViewBinding
     * dividers, the ComposeView hosts and the summary views. Swapping two of those still compiles
     * but wires the wrong view to the field.
     */
    protected DetailsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, AppCompatTextView addressText, SingleViewBinding amenitiesDivider,
            HeaderContentView amenitiesItem, PropertyInfoBinding availabilityItem,
            OfferDetailsBinding2 badgesItem, DetailsHeaderBinding bookingItem, LinearLayout bottomContainer,
            ObservableNestedScrollView scrollView, LinearLayout contentContainer,
            OfferDetailsBinding descriptionItem, SingleViewBinding descriptionDivider,
            ComposeView descriptionCompose, SingleViewBinding detailsDivider, DescriptionDetailsView descriptionView,
            SingleViewBinding facilitiesDivider, OfferCardGalleryView galleryView,
            ReasonsToBookView reasonsToBookView, Guideline guideline, HouseRulesView headerItem,
            DetailsVisibilityBinding hostItem, InfoGroupSummaryDetailsView amenitiesSummary,
            InfoGroupSummaryDetailsView bathroomsSummary, InfoGroupSummaryDetailsView bedroomsSummary,
            InfoGroupSummaryDetailsView entertainmentSummary, InfoGroupSummaryDetailsView houseRulesSummary,
            InfoGroupSummaryDetailsView houseSummary, InfoGroupSummaryDetailsView kitchenSummary,
            InfoGroupSummaryDetailsView locationSummary, InfoGroupSummaryDetailsView outdoorSummary,
            LinearLayout infoGroupsContainer, ErrorView errorView, SingleViewBinding locationDivider,
            ListCardBinding locationItem, MapItemBindingBase mapItem, RecyclerView recyclerView,
            ComposeView mapCompose, SingleViewBinding offerDivider, ComposeView offerCompose,
            OfferCardInfoDetailsView offerCardInfo, BelbeRioBindingImpl offerItem, OwnerInfoBindingImpl policiesItem,
            SingleViewBinding policiesDivider, SingleViewBinding priceDivider, AppCompatTextView footnoteText,
            RecyclerSectionBinding priceItem, TextPairBindingImpl providerItem,
            DescriptionDetailsView providerDescriptionView, SingleViewBinding providerDivider,
            PropertyIdItemBinding ratingItem, SingleViewBinding ratingDivider, RatingSummaryBaseBinding reviewsItem,
            ComposeView reviewsCompose, SingleViewBinding reviewsDivider, LinearLayout sectionsContainer,
            ComposeView hotSpotCompose, ResultsBinding titleItem, NestedScrollView nestedScrollView,
            LinearLayout topContainer, DistanceUnitsBinding topItem, SingleViewBinding topDivider,
            AppCompatTextView unitText) {
        // _localFieldCount sizes the base class's table of observed fields. It comes from the
        // caller and is not checked here.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.addressText = addressText;
        this.amenitiesDivider = amenitiesDivider;
        this.amenitiesItem = amenitiesItem;
        this.availabilityItem = availabilityItem;
        this.badgesItem = badgesItem;
        this.bookingItem = bookingItem;
        this.bottomContainer = bottomContainer;
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.descriptionItem = descriptionItem;
        this.descriptionDivider = descriptionDivider;
        this.descriptionCompose = descriptionCompose;
        this.detailsDivider = detailsDivider;
        this.descriptionView = descriptionView;
        this.facilitiesDivider = facilitiesDivider;
        this.galleryView = galleryView;
        this.reasonsToBookView = reasonsToBookView;
        this.guideline = guideline;
        this.headerItem = headerItem;
        this.hostItem = hostItem;
        this.amenitiesSummary = amenitiesSummary;
        this.bathroomsSummary = bathroomsSummary;
        this.bedroomsSummary = bedroomsSummary;
        this.entertainmentSummary = entertainmentSummary;
        this.houseRulesSummary = houseRulesSummary;
        this.houseSummary = houseSummary;
        this.kitchenSummary = kitchenSummary;
        this.locationSummary = locationSummary;
        this.outdoorSummary = outdoorSummary;
        this.infoGroupsContainer = infoGroupsContainer;
        this.errorView = errorView;
        this.locationDivider = locationDivider;
        this.locationItem = locationItem;
        this.mapItem = mapItem;
        this.recyclerView = recyclerView;
        this.mapCompose = mapCompose;
        this.offerDivider = offerDivider;
        this.offerCompose = offerCompose;
        this.offerCardInfo = offerCardInfo;
        this.offerItem = offerItem;
        this.policiesItem = policiesItem;
        this.policiesDivider = policiesDivider;
        this.priceDivider = priceDivider;
        this.footnoteText = footnoteText;
        this.priceItem = priceItem;
        this.providerItem = providerItem;
        this.providerDescriptionView = providerDescriptionView;
        this.providerDivider = providerDivider;
        this.ratingItem = ratingItem;
        this.ratingDivider = ratingDivider;
        this.reviewsItem = reviewsItem;
        this.reviewsCompose = reviewsCompose;
        this.reviewsDivider = reviewsDivider;
        this.sectionsContainer = sectionsContainer;
        this.hotSpotCompose = hotSpotCompose;
        this.titleItem = titleItem;
        this.nestedScrollView = nestedScrollView;
        this.topContainer = topContainer;
        this.topItem = topItem;
        this.topDivider = topDivider;
        this.unitText = unitText;
    }

    /**
     * This overload uses whatever component was installed with
     * DataBindingUtil.setDefaultComponent, or null if none was installed.
     */
    public static DetailsListItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DetailsListItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the details list item layout and passes root and attachToRoot
        // through to the inflater. Example: attachToRoot false with a non-null root uses the root
        // only for layout parameters and leaves the new view detached.
        return ((DetailsListItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.details_list_item, root, attachToRoot, component));
    }

    /**
     * All six setters are abstract with no default. Until a subclass implements them, values have
     * no path into the layout.
     */
    public abstract void setDateFormat(SimpleDateFormat dateFormat);

    public abstract void setLoading(boolean loading);

    public abstract void setShowPrice(boolean showPrice);

    public abstract void setDetailsState(DetailsItem detailsState);

    public abstract void setPriceInfo(OfferPriceInfo priceInfo);

    public abstract void setViewModel(DetailsBaseViewModel viewModel);
}
