/*
 * Connects an inflated landscape details layout to its Java fields and pushes six variables into
 * the included sub-layouts. The public constructor walks the view tree into a 63-slot array. The
 * private constructor casts each slot to a superclass field, clears the mapping tags and registers
 * 29 contained bindings. Setters record a dirty bit and request a rebind; executeBindings then
 * reads and clears the bits under the object's lock, forwards only the changed variables and runs
 * each included binding. invalidateAll, hasPendingBindings and setLifecycleOwner fan out the same
 * way to all 29 contained bindings, which keeps them in step with this one.
 */
package app.databinding;

import app.feed.model.DetailsItem;
import app.resources2.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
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

/**
 * Binding of layout-w600dp-land/details_list_item: the details column beside a sidebar that holds the
 * booking view. Every variable is handed to the included layouts that declare it.
 */
public class DetailsListItemLandscapeBinding extends DetailsListItemBinding {
  /**
   * Says which layouts are included under which parent view and at which slot of the bindings
   * array each included binding lands. mapBindings reads it once, in the public constructor.
   */
  private static final IncludedLayouts includedLayouts;

  /**
   * Maps a view id to a slot for views found by id rather than by tag. It is set to null below, so
   * only tagged views and includes fill the array.
   */
  private static final SparseIntArray viewIdMap;

  static {
    // 63 slots: 0 is the root, 1 to 33 are the tagged views, the rest the included layouts.
    includedLayouts = new IncludedLayouts(63);
    // Twenty-eight includes sit inside the view at slot 2. The three arrays are parallel: entry k
    // of the names, of the slots (34 + k) and of the layout ids describe one include. For example,
    // entry 3, details_item_availability, lands in slot 37. Adding or removing an include means
    // editing all three arrays, the 63 count and the casts in the private constructor.
    includedLayouts.setIncludes(2, 
        new String[] {"details_item_divider", "details_item_availability_guests", "details_item_booking_rating", "details_item_availability", "details_item_divider", "details_item_cost_breakdown", "details_item_divider", "details_item_divider", "details_item_divider", "details_item_house_rules", "details_item_included_services", "details_item_optional_extras", "details_item_rooms", "details_item_units", "details_item_divider", "details_item_owner_info", "details_item_divider", "details_item_ratings_view", "details_item_property_address", "details_item_map", "details_item_property_id", "details_item_divider", "details_item_terms_and_conditions", "details_item_legal_info", "details_item_divider", "details_item_divider", "details_item_divider", "details_item_divider"},
        new int[] {34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61},
        new int[] {LayoutIds.details_item_divider, LayoutIds.details_item_availability_guests, LayoutIds.details_item_booking_rating, LayoutIds.details_item_availability, LayoutIds.details_item_divider, LayoutIds.details_item_cost_breakdown, LayoutIds.details_item_divider, LayoutIds.details_item_divider, LayoutIds.details_item_divider, LayoutIds.details_item_house_rules, LayoutIds.details_item_included_services, LayoutIds.details_item_optional_extras, LayoutIds.details_item_rooms, LayoutIds.details_item_units, LayoutIds.details_item_divider, LayoutIds.details_item_owner_info, LayoutIds.details_item_divider, LayoutIds.details_item_ratings_view, LayoutIds.details_item_property_address, LayoutIds.details_item_map, LayoutIds.details_item_property_id, LayoutIds.details_item_divider, LayoutIds.details_item_terms_and_conditions, LayoutIds.details_item_legal_info, LayoutIds.details_item_divider, LayoutIds.details_item_divider, LayoutIds.details_item_divider, LayoutIds.details_item_divider});
    // The single include under the view at slot 32 takes the last slot, 62, so slots 0 to 62
    // exactly fill an array of size 63.
    includedLayouts.setIncludes(32, 
        new String[] {"details_item_booking_view"},
        new int[] {62},
        new int[] {LayoutIds.details_item_booking_view});
    viewIdMap = null;
  }

  /**
   * Root ConstraintLayout taken from slot 0. It is held here rather than in the superclass, and
   * its only use is to clear its tag.
   */
  private final ConstraintLayout rootLayout;

  /**
   * mapBindings fills a 63-element array by walking root, and the private constructor unpacks that
   * array. The size must cover the highest slot in the include table.
   */
  public DetailsListItemLandscapeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 63, includedLayouts, viewIdMap));
  }

  private DetailsListItemLandscapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields, so no field listeners are set up, which is
    // why onFieldChange has nothing to handle. Each cast must match the type mapBindings stored at
    // that slot; a mismatched slot number fails with ClassCastException during inflation. Slot 62,
    // the include under slot 32, becomes the OfferDetailsBinding2 argument.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[26]
        , (AppCompatTextView) bindings[5]
        , (SingleViewBinding) bindings[34]
        , (HeaderContentView) bindings[36]
        , (PropertyInfoBinding) bindings[35]
        , (OfferDetailsBinding2) bindings[62]
        , (DetailsHeaderBinding) bindings[37]
        , (LinearLayout) bindings[2]
        , (ObservableNestedScrollView) bindings[1]
        , (LinearLayout) bindings[8]
        , (OfferDetailsBinding) bindings[39]
        , (SingleViewBinding) bindings[38]
        , (ComposeView) bindings[27]
        , (SingleViewBinding) bindings[59]
        , (DescriptionDetailsView) bindings[10]
        , (SingleViewBinding) bindings[41]
        , (OfferCardGalleryView) bindings[3]
        , (ReasonsToBookView) bindings[12]
        , (Guideline) bindings[30]
        , (HouseRulesView) bindings[43]
        , (DetailsVisibilityBinding) bindings[44]
        , (InfoGroupSummaryDetailsView) bindings[14]
        , (InfoGroupSummaryDetailsView) bindings[15]
        , (InfoGroupSummaryDetailsView) bindings[16]
        , (InfoGroupSummaryDetailsView) bindings[17]
        , (InfoGroupSummaryDetailsView) bindings[18]
        , (InfoGroupSummaryDetailsView) bindings[19]
        , (InfoGroupSummaryDetailsView) bindings[20]
        , (InfoGroupSummaryDetailsView) bindings[21]
        , (InfoGroupSummaryDetailsView) bindings[22]
        , (LinearLayout) bindings[13]
        , (ErrorView) bindings[33]
        , (SingleViewBinding) bindings[58]
        , (ListCardBinding) bindings[57]
        , (MapItemBindingBase) bindings[53]
        , (RecyclerView) bindings[25]
        , (ComposeView) bindings[29]
        , (SingleViewBinding) bindings[61]
        , (ComposeView) bindings[23]
        , (OfferCardInfoDetailsView) bindings[4]
        , (BelbeRioBindingImpl) bindings[45]
        , (OwnerInfoBindingImpl) bindings[49]
        , (SingleViewBinding) bindings[50]
        , (SingleViewBinding) bindings[40]
        , (AppCompatTextView) bindings[9]
        , (RecyclerSectionBinding) bindings[56]
        , (TextPairBindingImpl) bindings[52]
        , (DescriptionDetailsView) bindings[11]
        , (SingleViewBinding) bindings[42]
        , (PropertyIdItemBinding) bindings[54]
        , (SingleViewBinding) bindings[55]
        , (RatingSummaryBaseBinding) bindings[51]
        , (ComposeView) bindings[28]
        , (SingleViewBinding) bindings[60]
        , (LinearLayout) bindings[6]
        , (ComposeView) bindings[7]
        , (ResultsBinding) bindings[46]
        , (NestedScrollView) bindings[31]
        , (LinearLayout) bindings[32]
        , (DistanceUnitsBinding) bindings[47]
        , (SingleViewBinding) bindings[48]
        , (AppCompatTextView) bindings[24]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Each view found through its tag has that tag reset to null, so mapping tags do not stay on
    // the views after binding starts.
    this.rootLayout.setTag(null);
    this.scrollView.setTag(null);
    this.bottomContainer.setTag(null);
    this.galleryView.setTag(null);
    this.offerCardInfo.setTag(null);
    this.addressText.setTag(null);
    this.sectionsContainer.setTag(null);
    this.hotSpotCompose.setTag(null);
    this.contentContainer.setTag(null);
    this.footnoteText.setTag(null);
    this.descriptionView.setTag(null);
    this.providerDescriptionView.setTag(null);
    this.reasonsToBookView.setTag(null);
    this.infoGroupsContainer.setTag(null);
    this.amenitiesSummary.setTag(null);
    this.bathroomsSummary.setTag(null);
    this.bedroomsSummary.setTag(null);
    this.entertainmentSummary.setTag(null);
    this.houseRulesSummary.setTag(null);
    this.houseSummary.setTag(null);
    this.kitchenSummary.setTag(null);
    this.locationSummary.setTag(null);
    this.outdoorSummary.setTag(null);
    this.offerCompose.setTag(null);
    this.unitText.setTag(null);
    this.recyclerView.setTag(null);
    this.actionButton.setTag(null);
    this.descriptionCompose.setTag(null);
    this.reviewsCompose.setTag(null);
    this.mapCompose.setTag(null);
    this.guideline.setTag(null);
    this.nestedScrollView.setTag(null);
    this.topContainer.setTag(null);
    this.errorView.setTag(null);
    // Registering each included binding as contained means a rebind request from the child is
    // passed up to this binding and handled in its executeBindings pass. These 29 are the same
    // bindings that every fan-out method below walks, so a new include must be added to all of
    // those lists too.
    setContainedBinding(this.amenitiesDivider);
    setContainedBinding(this.availabilityItem);
    setContainedBinding(this.amenitiesItem);
    setContainedBinding(this.bookingItem);
    setContainedBinding(this.descriptionDivider);
    setContainedBinding(this.descriptionItem);
    setContainedBinding(this.priceDivider);
    setContainedBinding(this.facilitiesDivider);
    setContainedBinding(this.providerDivider);
    setContainedBinding(this.headerItem);
    setContainedBinding(this.hostItem);
    setContainedBinding(this.offerItem);
    setContainedBinding(this.titleItem);
    setContainedBinding(this.topItem);
    setContainedBinding(this.topDivider);
    setContainedBinding(this.policiesItem);
    setContainedBinding(this.policiesDivider);
    setContainedBinding(this.reviewsItem);
    setContainedBinding(this.providerItem);
    setContainedBinding(this.mapItem);
    setContainedBinding(this.ratingItem);
    setContainedBinding(this.ratingDivider);
    setContainedBinding(this.priceItem);
    setContainedBinding(this.locationItem);
    setContainedBinding(this.locationDivider);
    setContainedBinding(this.detailsDivider);
    setContainedBinding(this.reviewsDivider);
    setContainedBinding(this.offerDivider);
    setContainedBinding(this.badgesItem);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks everything dirty and schedules the first bind, so the included layouts receive values
    // even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Plain assignment, not OR. 0x40 on its own matches every mask tested in executeBindings (0x41
    // up to 0x60), so the next pass forwards all six variables whatever bits were set before.
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    // Children are invalidated as well so that their own expressions are re-evaluated, not only
    // the values forwarded from here.
    amenitiesDivider.invalidateAll();
    availabilityItem.invalidateAll();
    amenitiesItem.invalidateAll();
    bookingItem.invalidateAll();
    descriptionDivider.invalidateAll();
    descriptionItem.invalidateAll();
    priceDivider.invalidateAll();
    facilitiesDivider.invalidateAll();
    providerDivider.invalidateAll();
    headerItem.invalidateAll();
    hostItem.invalidateAll();
    offerItem.invalidateAll();
    titleItem.invalidateAll();
    topItem.invalidateAll();
    topDivider.invalidateAll();
    policiesItem.invalidateAll();
    policiesDivider.invalidateAll();
    reviewsItem.invalidateAll();
    providerItem.invalidateAll();
    mapItem.invalidateAll();
    ratingItem.invalidateAll();
    ratingDivider.invalidateAll();
    priceItem.invalidateAll();
    locationItem.invalidateAll();
    locationDivider.invalidateAll();
    detailsDivider.invalidateAll();
    reviewsDivider.invalidateAll();
    offerDivider.invalidateAll();
    badgesItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the same lock the setters and executeBindings use. The children are
    // then asked one by one, and the first with pending work ends the check.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (amenitiesDivider.hasPendingBindings()) {
      return true;
    }
    if (availabilityItem.hasPendingBindings()) {
      return true;
    }
    if (amenitiesItem.hasPendingBindings()) {
      return true;
    }
    if (bookingItem.hasPendingBindings()) {
      return true;
    }
    if (descriptionDivider.hasPendingBindings()) {
      return true;
    }
    if (descriptionItem.hasPendingBindings()) {
      return true;
    }
    if (priceDivider.hasPendingBindings()) {
      return true;
    }
    if (facilitiesDivider.hasPendingBindings()) {
      return true;
    }
    if (providerDivider.hasPendingBindings()) {
      return true;
    }
    if (headerItem.hasPendingBindings()) {
      return true;
    }
    if (hostItem.hasPendingBindings()) {
      return true;
    }
    if (offerItem.hasPendingBindings()) {
      return true;
    }
    if (titleItem.hasPendingBindings()) {
      return true;
    }
    if (topItem.hasPendingBindings()) {
      return true;
    }
    if (topDivider.hasPendingBindings()) {
      return true;
    }
    if (policiesItem.hasPendingBindings()) {
      return true;
    }
    if (policiesDivider.hasPendingBindings()) {
      return true;
    }
    if (reviewsItem.hasPendingBindings()) {
      return true;
    }
    if (providerItem.hasPendingBindings()) {
      return true;
    }
    if (mapItem.hasPendingBindings()) {
      return true;
    }
    if (ratingItem.hasPendingBindings()) {
      return true;
    }
    if (ratingDivider.hasPendingBindings()) {
      return true;
    }
    if (priceItem.hasPendingBindings()) {
      return true;
    }
    if (locationItem.hasPendingBindings()) {
      return true;
    }
    if (locationDivider.hasPendingBindings()) {
      return true;
    }
    if (detailsDivider.hasPendingBindings()) {
      return true;
    }
    if (reviewsDivider.hasPendingBindings()) {
      return true;
    }
    if (offerDivider.hasPendingBindings()) {
      return true;
    }
    if (badgesItem.hasPendingBindings()) {
      return true;
    }
    // Reached only when this binding and all 29 contained bindings are clean.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Casting a value of the wrong type throws ClassCastException, and passing null for loading or
    // showPrice throws NullPointerException on unboxing. An unknown id is not an error; it just
    // returns false.
    boolean variableSet = true;
    // Variable ids as in the included details layouts: 8 date format, 23 loading, 30 details
    // state, 37 price info, 59 view model; 31 show price. Any other id returns false.
    if (8 == variableId) {
      setDateFormat((java.text.SimpleDateFormat) variable);
    }
    else if (23 == variableId) {
      setLoading((boolean) variable);
    }
    else if (31 == variableId) {
      setShowPrice((boolean) variable);
    }
    else if (30 == variableId) {
      setDetailsState((app.feed.model.DetailsItem) variable);
    }
    else if (37 == variableId) {
      setPriceInfo((com.teldevo.shared.common.model.offers.OfferPriceInfo) variable);
    }
    else if (59 == variableId) {
      setViewModel((com.teldevo.ui.screens.details.DetailsBaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter follows the same four steps: store the value, set its own dirty bit, notify
   * listeners of this binding with the variable's id, and schedule a rebind. Because the rebind is
   * scheduled rather than run immediately, several setter calls can be applied together in one
   * executeBindings pass.
   */
  public void setDateFormat(SimpleDateFormat DateFormat) {
    this.mDateFormat = DateFormat;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  /**
   * Example: setShowPrice(false) sets bit 0x4. The next executeBindings matches mask 0x44, sets
   * availabilityItem's price hidden to true and turns off badgesItem's buttons.
   */
  public void setShowPrice(boolean ShowPrice) {
    this.mShowPrice = ShowPrice;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  /**
   * Sets bit 0x8. A null DetailsItem is accepted; executeBindings then hands null to all five of
   * its consumers.
   */
  public void setDetailsState(DetailsItem DetailsState) {
    this.mDetailsState = DetailsState;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  /**
   * Sets bit 0x10, which reaches badgesItem and descriptionItem.
   */
  public void setPriceInfo(OfferPriceInfo PriceInfo) {
    this.mPriceInfo = PriceInfo;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  /**
   * Sets bit 0x20, which reaches availabilityItem, badgesItem and descriptionItem.
   */
  public void setViewModel(DetailsBaseViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Calls the superclass first, then each of the 29 contained bindings, so LiveData bound inside
    // the included layouts follows the same owner as this binding. A child missing from this list
    // would not get the new owner.
    super.setLifecycleOwner(lifecycleOwner);
    amenitiesDivider.setLifecycleOwner(lifecycleOwner);
    availabilityItem.setLifecycleOwner(lifecycleOwner);
    amenitiesItem.setLifecycleOwner(lifecycleOwner);
    bookingItem.setLifecycleOwner(lifecycleOwner);
    descriptionDivider.setLifecycleOwner(lifecycleOwner);
    descriptionItem.setLifecycleOwner(lifecycleOwner);
    priceDivider.setLifecycleOwner(lifecycleOwner);
    facilitiesDivider.setLifecycleOwner(lifecycleOwner);
    providerDivider.setLifecycleOwner(lifecycleOwner);
    headerItem.setLifecycleOwner(lifecycleOwner);
    hostItem.setLifecycleOwner(lifecycleOwner);
    offerItem.setLifecycleOwner(lifecycleOwner);
    titleItem.setLifecycleOwner(lifecycleOwner);
    topItem.setLifecycleOwner(lifecycleOwner);
    topDivider.setLifecycleOwner(lifecycleOwner);
    policiesItem.setLifecycleOwner(lifecycleOwner);
    policiesDivider.setLifecycleOwner(lifecycleOwner);
    reviewsItem.setLifecycleOwner(lifecycleOwner);
    providerItem.setLifecycleOwner(lifecycleOwner);
    mapItem.setLifecycleOwner(lifecycleOwner);
    ratingItem.setLifecycleOwner(lifecycleOwner);
    ratingDivider.setLifecycleOwner(lifecycleOwner);
    priceItem.setLifecycleOwner(lifecycleOwner);
    locationItem.setLifecycleOwner(lifecycleOwner);
    locationDivider.setLifecycleOwner(lifecycleOwner);
    detailsDivider.setLifecycleOwner(lifecycleOwner);
    reviewsDivider.setLifecycleOwner(lifecycleOwner);
    offerDivider.setLifecycleOwner(lifecycleOwner);
    badgesItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields were registered in the constructor, so no change callback arrives with an id
    // to handle, and this always reports that nothing changed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed in one locked step. A setter that runs while bindings execute
    // then sets a fresh bit for the next pass instead of having it cleared unseen.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so every child in this pass sees the same values even
    // if a setter runs midway.
    SimpleDateFormat dateFormat = mDateFormat;
    boolean loading = mLoading;
    boolean showPrice = mShowPrice;
    DetailsItem detailsState = mDetailsState;
    OfferPriceInfo priceInfo = mPriceInfo;
    DetailsBaseViewModel viewModel = mViewModel;

    // Each variable goes on to the included layouts that declare one like it; 0x40 (invalidate
    // all) sets them all.
    if ((dirtyFlags & 0x41L) != 0) {
      this.availabilityItem.setDateFormat(dateFormat);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      this.badgesItem.setLoading(loading);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      // read !showPrice
      this.availabilityItem.setPriceHidden(!showPrice);
      // Both children receive the same flag, inverted for one of them: showPrice true means the
      // price is not hidden and the buttons are visible.
      this.badgesItem.setButtonsVisible(showPrice);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      this.availabilityItem.setDetailsModel(detailsState);
      this.badgesItem.setDetailsState(detailsState);
      this.mapItem.setMapPosition(detailsState);
      // The ratings section shows the offer's rating (its one variable).
      this.reviewsItem.setRating(detailsState != null ? detailsState.getOffer().getRatings() : null);
      this.ratingItem.setPropertyId(detailsState != null ? detailsState.getOfferDetailsId() : null);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // Mask 0x50 is the price-info bit or the invalidate-all bit. After only setPriceInfo,
      // dirtyFlags is 0x10, and 0x10 & 0x50 = 0x10, so this branch runs while the 0x41, 0x42,
      // 0x44, 0x48 and 0x60 branches are skipped.
      this.badgesItem.setPriceInfo(priceInfo);
      this.descriptionItem.setOfferPriceInfo(priceInfo);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.availabilityItem.setViewModel(viewModel);
      this.badgesItem.setViewModel(viewModel);
      this.descriptionItem.setViewModel(viewModel);
    }
    // Each child then runs its own pending bindings immediately, in this order, so the values
    // forwarded above reach its views within this same pass rather than on a later frame.
    executeBindingsOn(amenitiesDivider);
    executeBindingsOn(availabilityItem);
    executeBindingsOn(amenitiesItem);
    executeBindingsOn(bookingItem);
    executeBindingsOn(descriptionDivider);
    executeBindingsOn(descriptionItem);
    executeBindingsOn(priceDivider);
    executeBindingsOn(facilitiesDivider);
    executeBindingsOn(providerDivider);
    executeBindingsOn(headerItem);
    executeBindingsOn(hostItem);
    executeBindingsOn(offerItem);
    executeBindingsOn(titleItem);
    executeBindingsOn(topItem);
    executeBindingsOn(topDivider);
    executeBindingsOn(policiesItem);
    executeBindingsOn(policiesDivider);
    executeBindingsOn(reviewsItem);
    executeBindingsOn(providerItem);
    executeBindingsOn(mapItem);
    executeBindingsOn(ratingItem);
    executeBindingsOn(ratingDivider);
    executeBindingsOn(priceItem);
    executeBindingsOn(locationItem);
    executeBindingsOn(locationDivider);
    executeBindingsOn(detailsDivider);
    executeBindingsOn(reviewsDivider);
    executeBindingsOn(offerDivider);
    executeBindingsOn(badgesItem);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dateFormat
      flag 1 (0x2L): loading
      flag 2 (0x4L): showPrice
      flag 3 (0x8L): detailsState
      flag 4 (0x10L): priceInfo
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): invalidate all
    flag mapping end*/
}
