/*
 * Binds a filters screen layout to a FiltersViewModel and keeps the views in step with it.
 * Observable fields of the model, the model's own property changes and the two included bindings
 * each map to a bit in the dirty-flag words. requestRebind then leads to executeBindings, which
 * copies and clears those bits and recomputes only the sections whose masks match. It pushes
 * visibilities, texts, range-bar settings, the price histogram and the click and slider listeners
 * onto the views. Clicks come back through onClick and range-bar moves through the two nested
 * listener classes, and both forward to the view model; until a model is set through setViewModel
 * or setVariable, each section binds null-derived values such as GONE.
 */
package app.databinding;

import listeners.ClickHandler;
import listeners.ClickHandler.ClickCallback;
import app.callbacks.objects.PriceHistogramBindings;
import app.databinding2.BaseFilterViewModel;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import app.resources.StringResourceIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.common.model.PriceHistogram;
import com.teldevo.shared.common.model.Value;
import com.teldevo.shared.common.model.filters.DistanceFilter;
import com.teldevo.shared.common.model.filters.Filters;
import com.teldevo.shared.common.model.filters.DordaTixFilter;
import com.teldevo.shared.common.model.filters.PriceFilter;
import com.teldevo.shared.common.model.filters.RatingFilter;
import com.teldevo.shared.common.model.filters.SaleTypeFilters;
import com.teldevo.shared.common.model.filters.ValueFilter;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.filters.FiltersViewModel;
import com.teldevo.ui.views.PriceHistogramView;
import com.teldevo.ui.views.controls.BindableRangeBar;
import com.teldevo.ui.views.controls.ContentWrappingSpinner;

import java.util.List;

/**
 * Binds the filters screen layout to a FiltersViewModel. Each change sets bits in the dirty-flag
 * words, and executeBindings refreshes only the views whose bits are set. The fields priceFilter
 * and sortFilter hold the two included bindings, a GuestsSelectorBinding and a
 * DordaTixFilterBinding.
 */
public class FragmentFiltersBinding extends FiltersScreenBinding implements ClickCallback {

    /**
     * Describes the two layouts included inside the view at binding index 2, which are placed at
     * indices 31 and 32 of the 47-slot bindings array.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(47);
        sIncludes.setIncludes(2,
                new String[]{"guests_selectors_view", "filters_free_cancellation_view"},
                new int[]{31, 32},
                new int[]{LayoutIds.guests_selectors_view, LayoutIds.filters_free_cancellation_view});
        // Views that have ids but no bound expressions, mapped to slots 33 to 46 so that
        // mapBindings places them in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appbar, 33);
        sViewsWithIds.put(ViewIds.toolbar, 34);
        sViewsWithIds.put(ViewIds.ffFreeTextFilter, 35);
        sViewsWithIds.put(ViewIds.v_price_divider, 36);
        sViewsWithIds.put(ViewIds.tv_price_label, 37);
        sViewsWithIds.put(ViewIds.container_price, 38);
        sViewsWithIds.put(ViewIds.tv_price_range, 39);
        sViewsWithIds.put(ViewIds.container_price_range, 40);
        sViewsWithIds.put(ViewIds.faDiscountsFilter, 41);
        sViewsWithIds.put(ViewIds.faSortLayout, 42);
        sViewsWithIds.put(ViewIds.faSortDivider, 43);
        sViewsWithIds.put(ViewIds.faSortTitle, 44);
        sViewsWithIds.put(ViewIds.faSortRecycler, 45);
        sViewsWithIds.put(ViewIds.container_bottom_button, 46);
    }

    /**
     * Created on the first pass that has a view model and reused afterwards; each later rebind
     * only swaps the model the listener forwards to.
     */
    private PriceRangeChangeListener rangeChangeListener;
    private PriceRangeFinalValueListener finalValueListener;

    /**
     * Bit sets of pending changes, one bit per observed source or derived condition. They hold -1
     * only until invalidateAll at the end of the constructor replaces them, and executeBindings
     * reads and clears them under this object's lock.
     */
    private long dirtyFlags = -1;
    private long dirtyFlagsHigh = -1;

    /**
     * Built once in the constructor and attached only by the 0x4000 block of executeBindings, so
     * they are reattached only after invalidateAll.
     */
    private final View.OnClickListener sortClickListener;
    /**
     * Views that have fields only in this class; the constructor reads them from the bindings
     * array by index and clears their tags.
     */
    private final View filterDividerTop;
    private final AppCompatTextView filterTitleText;
    private final View priceDivider;
    private final AppCompatTextView priceLabelText;
    private final View distanceDivider;
    private final AppCompatTextView distanceLabelText;
    private final View ratingDivider;
    private final LoadingDotsView loadingDots;
    private final AppCompatTextView ratingTitleText;
    private final View sortDivider;
    private final View sortDividerBottom;
    private final View.OnClickListener guestsClickListener;
    private final View.OnClickListener applyClickListener;

    /**
     * Maps the inflated tree into a 47-slot array, using sIncludes for the included layouts and
     * sViewsWithIds for the id-only views, and hands the array to the private constructor.
     */
    public FragmentFiltersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private FragmentFiltersBinding(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // The 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange;
        // the other arguments take the superclass views out of the array by index, and slots 31
        // and 32 hold the included bindings.
        super(bindingComponent, root, 7
                , (AppBarLayout) bindings[33]
                , (AppCompatButton) bindings[30]
                , (AppCompatButton) bindings[16]
                , (AppCompatButton) bindings[12]
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[46]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[38]
                , (FrameLayout) bindings[40]
                , (AppCompatCheckBox) bindings[41]
                , (View) bindings[43]
                , (LinearLayout) bindings[42]
                , (RecyclerView) bindings[45]
                , (AppCompatTextView) bindings[44]
                , (ComposeView) bindings[35]
                , (GuestsSelectorBinding) bindings[31]
                , (DordaTixFilterBinding) bindings[32]
                , (NestedScrollView) bindings[1]
                , (BindableRangeBar) bindings[5]
                , (RecyclerView) bindings[25]
                , (RecyclerView) bindings[28]
                , (RecyclerView) bindings[22]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[19]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[11]
                , (ContentWrappingSpinner) bindings[3]
                , (Toolbar) bindings[34]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[37]
                , (AppCompatTextView) bindings[39]
                , (View) bindings[9]
                , (View) bindings[13]
                , (View) bindings[36]
                , (PriceHistogramView) bindings[4]
        );
        // Each bound view's tag is cleared once the view has been read into its field.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.sortRow.setTag(null);
        // Registers the two included bindings as children of this one; executeBindings hands them
        // their data and then runs their pending work.
        setContainedBinding(this.priceFilter);
        setContainedBinding(this.sortFilter);
        this.filterDividerTop = (View) bindings[17];
        this.filterDividerTop.setTag(null);
        this.filterTitleText = (AppCompatTextView) bindings[18];
        this.filterTitleText.setTag(null);
        this.priceDivider = (View) bindings[20];
        this.priceDivider.setTag(null);
        this.priceLabelText = (AppCompatTextView) bindings[21];
        this.priceLabelText.setTag(null);
        this.distanceDivider = (View) bindings[23];
        this.distanceDivider.setTag(null);
        this.distanceLabelText = (AppCompatTextView) bindings[24];
        this.distanceLabelText.setTag(null);
        this.ratingDivider = (View) bindings[26];
        this.ratingDivider.setTag(null);
        this.ratingTitleText = (AppCompatTextView) bindings[27];
        this.ratingTitleText.setTag(null);
        this.loadingDots = (LoadingDotsView) bindings[29];
        this.loadingDots.setTag(null);
        this.sortDivider = (View) bindings[6];
        this.sortDivider.setTag(null);
        this.sortDividerBottom = (View) bindings[7];
        this.sortDividerBottom.setTag(null);
        this.scrollView.setTag(null);
        this.rangeBar.setTag(null);
        this.chipRecycler.setTag(null);
        this.amenityRecycler.setTag(null);
        this.cityRecycler.setTag(null);
        this.typeRecycler.setTag(null);
        this.ratingRecycler.setTag(null);
        this.facilityRecycler.setTag(null);
        this.brandRecycler.setTag(null);
        this.spinner.setTag(null);
        this.resultCountText.setTag(null);
        this.clearText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerMiddle.setTag(null);
        this.priceHistogram.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        sortClickListener = new ClickHandler(this, 2);
        // The ids 1, 2 and 3 are the sourceId values that onClick switches on: 1 toggles types, 2
        // toggles properties and 3 applies the search.
        guestsClickListener = new ClickHandler(this, 1);
        applyClickListener = new ClickHandler(this, 3);
        // Starts with all sections dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Reports true if either dirty word of this binding is non-zero, checked under the lock, or if
     * either included binding has pending work; the included bindings are asked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlagsHigh != 0) {
                return true;
            }
        }

        return priceFilter.hasPendingBindings()
                || sortFilter.hasPendingBindings();
    }

    /**
     * Sets only bit 0x4000, which every section mask in executeBindings contains, so the next pass
     * recomputes all sections. The high word is cleared because its bits are only derived during a
     * pass. Both included bindings are invalidated before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16384L;
            dirtyFlagsHigh = 0;
        }
        priceFilter.invalidateAll();
        sortFilter.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches a change from an observed slot to the handler that sets its dirty bit. Each
     * handler returns true only for a field id it recognises, and a false result means no rebind
     * is requested for that change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: slot 2 is the model's typesExpanded, 3
        // is selectedPriceType, 4 is propertiesExpanded, 5 is loading and 6 is the view model
        // itself.
        switch (localFieldId) {
            case 0:
                return onChangePriceFilter((GuestsSelectorBinding) object, fieldId);
            case 1:
                return onChangeSortFilter((DordaTixFilterBinding) object, fieldId);
            case 2:
                return onChangeViewModelProperties((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelSelectedPriceType((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelTypesExpanded((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModel((FiltersViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the catch-all change id. It sets bit 0x1, which no section mask tests, so the
     * pass only runs the included bindings.
     */
    private boolean onChangePriceFilter(GuestsSelectorBinding priceFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works the same way as the handler above, using bit 0x2 for the second included binding.
     */
    private boolean onChangeSortFilter(DordaTixFilterBinding sortFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 2, which executeBindings registers with typesExpanded; bit 0x4 lies in mask
     * 0x4044 and refreshes the text of the types toggle.
     */
    private boolean onChangeViewModelProperties(ObservableBoolean viewModelProperties, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 lies in mask 0x4048, so a new selected price type only moves the spinner selection.
     */
    private boolean onChangeViewModelSelectedPriceType(ObservableField viewModelSelectedPriceType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 4, which is registered with propertiesExpanded; bit 0x10 lies in mask 0x4050
     * and refreshes the text of the properties toggle.
     */
    private boolean onChangeViewModelTypesExpanded(ObservableBoolean viewModelTypesExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 lies in mask 0x4060, which updates the apply button's enabled state, the loading
     * dots and the scroll view.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps the view model's property-change ids to one bit per section. For example, id 44 sets
     * 0x400, and 0x400 lies only in mask 0x4440, so only the rating title, divider and recycler
     * are rebound. Id 0 sets 0x40, which every section mask contains.
     */
    private boolean onChangeViewModel(FiltersViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the new model in slot 6 so that its property changes reach onChangeViewModel. It
     * then sets 0x40, the bit every section mask contains, and schedules a rebind; 59 is the same
     * variable id that setVariable accepts.
     */
    public void setViewModel(FiltersViewModel viewModel) {
        updateRegistration(6, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsHigh;
        // Both words are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being lost. Bits ORed into the
        // local copies below only steer later steps of this pass and are never written back.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlagsHigh = this.dirtyFlagsHigh;
            this.dirtyFlagsHigh = 0;
        }
        FiltersViewModel viewModel = this.mViewModel;
        boolean typesToggleHidden = true;
        List<Value> typeMerged = null;
        PriceRangeChangeListener viewModelRangeChangeListener;
        PriceRangeFinalValueListener viewModelFinalValueListener;
        PriceFilter viewModelPriceFilter;
        boolean priceFilterIsNull;
        boolean priceFilterNotNull;
        float rangeBarMinRange;
        ValueFilter typeFilter;
        ValueFilter propertiesFilter;
        boolean typeFilterIsNull;
        boolean propertiesFilterIsNull;
        String typesToggleText;
        String propertiesToggleText;
        String facilityLabelTitle;
        boolean notLoading;
        int loadingDotsVisibility;
        BaseFilterViewModel guestsSelectorViewModel;
        DordaTixFilter dordaTixFilter;
        String amenityLabelTitle;
        String ratingTitle;
        String cityLabelTitle;
        int scrollViewVisibility;
        PriceHistogram viewModelPriceHistogram;
        int selectedPriceTypePosition;
        int dordaTixVisibility;
        int saleTypeVisibility;
        int propertiesVisibility;
        int typeVisibility;
        int ratingVisibility;
        int facilityVisibility;
        int cityVisibility;
        int amenityVisibility;

        // Mask 0x7ffc covers bits 0x4 to 0x4000. When only the included-binding bits 0x1 or 0x2
        // are set, every model read is skipped and only the included bindings run.
        if ((dirtyFlags & 0x7ffcL) != 0) {
            // The listeners and the guests view model change only with the view model itself
            // (0x40) or on invalidateAll (0x4000); with a null model the range bar gets null
            // listeners.
            if ((dirtyFlags & 0x4040L) != 0 && viewModel != null) {
                if (this.rangeChangeListener == null) {
                    this.rangeChangeListener = new PriceRangeChangeListener();
                }
                viewModelRangeChangeListener = this.rangeChangeListener.bind(viewModel);
                guestsSelectorViewModel = viewModel.getGuestsSelectorViewModel();
                if (this.finalValueListener == null) {
                    this.finalValueListener = new PriceRangeFinalValueListener();
                }
                viewModelFinalValueListener = this.finalValueListener.bind(viewModel);
            } else {
                viewModelRangeChangeListener = null;
                viewModelFinalValueListener = null;
                guestsSelectorViewModel = null;
            }

            // Besides fetching the price filter, this block ORs in the gate bits for the slider
            // reads below. A present filter sets the gates for obtainSliderSteps,
            // calculateMaxStartValue, obtainSliderRangeMaxValue, calculateMinStartValue and
            // obtainSliderRangeMinValue. A missing filter leaves them clear, so fixed defaults
            // apply later.
            if ((dirtyFlags & 0x4140L) != 0) {
                viewModelPriceFilter = viewModel != null ? viewModel.getPriceFilter() : null;
                priceFilterIsNull = viewModelPriceFilter == null;
                priceFilterNotNull = viewModelPriceFilter != null;
                if (priceFilterIsNull) {
                    dirtyFlags |= 0x5000104400000000L;
                    dirtyFlagsHigh |= 0x1L;
                } else {
                    dirtyFlags |= 0xa800082200000000L;
                }
                // 0x10000040000 opens both gates for reading the filter's current min and max
                // values.
                if (priceFilterNotNull) {
                    dirtyFlags |= 0x10000040000L;
                } else {
                    dirtyFlags |= 0x8000020000L;
                }
                // This value is passed to applyInitialValues at the end, with 1.0 alongside the
                // fixed 0-to-1 slider used when no filter exists.
                rangeBarMinRange = priceFilterIsNull ? 1.0F : 20.0F;
            } else {
                viewModelPriceFilter = null;
                priceFilterIsNull = false;
                priceFilterNotNull = false;
                rangeBarMinRange = 0.0F;
            }

            // A null Filters object counts as all four parts missing. Each part's presence picks
            // its visibility. A present type or properties filter also sets the gate
            // (0x2000000000000 or 0x200000000000000) that makes its values be read below.
            if ((dirtyFlags & 0x4240L) != 0) {
                Filters viewModelFilters = viewModel != null ? viewModel.getFilters() : null;
                SaleTypeFilters saleTypeFilters;
                if (viewModelFilters != null) {
                    typeFilter = viewModelFilters.getType();
                    saleTypeFilters = viewModelFilters.getSaleType();
                    dordaTixFilter = viewModelFilters.getDordaTix();
                    propertiesFilter = viewModelFilters.getProperties();
                } else {
                    propertiesFilter = null;
                    typeFilter = null;
                    saleTypeFilters = null;
                    dordaTixFilter = null;
                }
                typeFilterIsNull = typeFilter == null;
                boolean saleTypeIsNull = saleTypeFilters == null;
                propertiesFilterIsNull = propertiesFilter == null;
                dirtyFlags |= typeFilterIsNull ? 1130297953353728L : 565148976676864L;
                dirtyFlags |= saleTypeIsNull ? 16777216L : 8388608L;
                dirtyFlags |= propertiesFilterIsNull ? 288511851128422400L : 144255925564211200L;
                // A dordaTix filter that exists but is not available is hidden exactly like a
                // missing one.
                boolean dordaTixAvailable = dordaTixFilter != null
                        ? dordaTixFilter.getAvailable() : false;
                dirtyFlags |= dordaTixAvailable ? 68719476736L : 34359738368L;
                typeVisibility = typeFilterIsNull ? View.GONE : View.VISIBLE;
                saleTypeVisibility = saleTypeIsNull ? View.GONE : View.VISIBLE;
                propertiesVisibility = propertiesFilterIsNull ? View.GONE : View.VISIBLE;
                dordaTixVisibility = dordaTixAvailable ? View.VISIBLE : View.GONE;
            } else {
                propertiesFilter = null;
                typeFilter = null;
                dordaTixFilter = null;
                dordaTixVisibility = 0;
                saleTypeVisibility = 0;
                typeFilterIsNull = false;
                propertiesFilterIsNull = false;
                typeVisibility = 0;
                propertiesVisibility = 0;
            }

            // Amenity, facility, city and rating follow one pattern: a null filter hides its
            // section and leaves its title null; otherwise the section shows with the filter's
            // title.
            if ((dirtyFlags & 0x6040L) != 0) {
                DistanceFilter amenityFilter = viewModel != null ? viewModel.getAmenityFilter() : null;
                amenityLabelTitle = amenityFilter != null ? amenityFilter.getLabelTitle() : null;
                boolean amenityFilterIsNull = amenityFilter == null;
                dirtyFlags |= amenityFilterIsNull ? 67108864L : 33554432L;
                amenityVisibility = amenityFilterIsNull ? View.GONE : View.VISIBLE;
            } else {
                amenityLabelTitle = null;
                amenityVisibility = 0;
            }

            // Registration is redone on every pass, so a replaced model's selectedPriceType stops
            // being observed and the new one takes slot 3. ArrayAdapter.getPosition returns -1
            // when the type is not in the adapter; position 0 is used only when there is no
            // adapter.
            if ((dirtyFlags & 0x4048L) != 0) {
                ObservableField selectedPriceType;
                ArrayAdapter priceTypeAdapter;
                if (viewModel != null) {
                    priceTypeAdapter = viewModel.getPriceTypeAdapter();
                    selectedPriceType = viewModel.selectedPriceType;
                } else {
                    selectedPriceType = null;
                    priceTypeAdapter = null;
                }
                updateRegistration(3, selectedPriceType);
                PriceFilter.PriceType priceType = selectedPriceType != null
                        ? (PriceFilter.PriceType) selectedPriceType.get() : null;
                selectedPriceTypePosition = priceTypeAdapter != null ? priceTypeAdapter.getPosition(priceType) : 0;
            } else {
                selectedPriceTypePosition = 0;
            }

            // A true typesExpanded shows the app_details_show_less string; false, or a missing
            // field, shows app_details_show_more.
            if ((dirtyFlags & 0x4044L) != 0) {
                ObservableBoolean typesExpanded = viewModel != null ? viewModel.typesExpanded : null;
                updateRegistration(2, typesExpanded);
                boolean expanded = typesExpanded != null ? typesExpanded.get() : false;
                dirtyFlags |= expanded ? 4294967296L : 2147483648L;
                typesToggleText = this.tertiaryButton.getResources().getString(
                        expanded ? StringResourceIds.app_details_show_less : StringResourceIds.app_details_show_more);
            } else {
                typesToggleText = null;
            }

            // Same rule for propertiesExpanded in slot 4, whose text goes to the secondary button.
            if ((dirtyFlags & 0x4050L) != 0) {
                ObservableBoolean propertiesExpanded = viewModel != null ? viewModel.propertiesExpanded : null;
                updateRegistration(4, propertiesExpanded);
                boolean expanded = propertiesExpanded != null ? propertiesExpanded.get() : false;
                dirtyFlags |= expanded ? 1048576L : 524288L;
                propertiesToggleText = this.secondaryButton.getResources().getString(
                        expanded ? StringResourceIds.app_details_show_less : StringResourceIds.app_details_show_more);
            } else {
                propertiesToggleText = null;
            }

            if ((dirtyFlags & 0x4840L) != 0) {
                DistanceFilter facilityFilter = viewModel != null ? viewModel.getFacilityFilter() : null;
                boolean facilityFilterIsNull = facilityFilter == null;
                dirtyFlags |= facilityFilterIsNull ? 4194304L : 2097152L;
                facilityLabelTitle = facilityFilter != null ? facilityFilter.getLabelTitle() : null;
                facilityVisibility = facilityFilterIsNull ? View.GONE : View.VISIBLE;
            } else {
                facilityLabelTitle = null;
                facilityVisibility = 0;
            }

            if ((dirtyFlags & 0x5040L) != 0) {
                DistanceFilter cityFilter = viewModel != null ? viewModel.getCityFilter() : null;
                cityLabelTitle = cityFilter != null ? cityFilter.getLabelTitle() : null;
                boolean cityFilterIsNull = cityFilter == null;
                dirtyFlags |= cityFilterIsNull ? 70368744177664L : 35184372088832L;
                cityVisibility = cityFilterIsNull ? View.GONE : View.VISIBLE;
            } else {
                cityLabelTitle = null;
                cityVisibility = 0;
            }

            if ((dirtyFlags & 0x4440L) != 0) {
                RatingFilter ratingFilter = viewModel != null ? viewModel.getRatingFilter() : null;
                boolean ratingFilterIsNull = ratingFilter == null;
                dirtyFlags |= ratingFilterIsNull ? 268435456L : 134217728L;
                ratingTitle = ratingFilter != null ? ratingFilter.getTitle() : null;
                ratingVisibility = ratingFilterIsNull ? View.GONE : View.VISIBLE;
            } else {
                ratingTitle = null;
                ratingVisibility = 0;
            }

            // While loading, the dots are shown, the scroll view is GONE and the apply button is
            // disabled; a missing loading field counts as not loading.
            if ((dirtyFlags & 0x4060L) != 0) {
                ObservableBoolean loading = viewModel != null ? viewModel.loading : null;
                updateRegistration(5, loading);
                boolean isLoading = loading != null ? loading.get() : false;
                dirtyFlags |= isLoading ? 18014398509481984L : 9007199254740992L;
                notLoading = !isLoading;
                loadingDotsVisibility = isLoading ? View.VISIBLE : View.GONE;
                dirtyFlags |= notLoading ? 72057594037927936L : 36028797018963968L;
                scrollViewVisibility = notLoading ? View.VISIBLE : View.GONE;
            } else {
                loadingDotsVisibility = 0;
                notLoading = false;
                scrollViewVisibility = 0;
            }

            // The histogram is fetched again when the model is replaced or when its property with
            // id 39 changes.
            if ((dirtyFlags & 0x40c0L) != 0 && viewModel != null) {
                viewModelPriceHistogram = viewModel.getPriceHistogram();
            } else {
                viewModelPriceHistogram = null;
            }
        } else {
            viewModelPriceHistogram = null;
            viewModelRangeChangeListener = null;
            viewModelFinalValueListener = null;
            typesToggleText = null;
            propertiesToggleText = null;
            facilityLabelTitle = null;
            viewModelPriceFilter = null;
            propertiesFilter = null;
            typeFilter = null;
            guestsSelectorViewModel = null;
            dordaTixFilter = null;
            amenityLabelTitle = null;
            ratingTitle = null;
            cityLabelTitle = null;
            loadingDotsVisibility = 0;
            selectedPriceTypePosition = 0;
            notLoading = false;
            priceFilterIsNull = false;
            priceFilterNotNull = false;
            typeFilterIsNull = false;
            propertiesFilterIsNull = false;
            dordaTixVisibility = 0;
            saleTypeVisibility = 0;
            typeVisibility = 0;
            propertiesVisibility = 0;
            amenityVisibility = 0;
            facilityVisibility = 0;
            cityVisibility = 0;
            ratingVisibility = 0;
            scrollViewVisibility = 0;
            rangeBarMinRange = 0.0F;
        }

        // Gated by the bit set earlier only when a properties filter exists. Otherwise
        // propertiesValuesIsNull stays false here and is corrected in the 0x4240 block below.
        ValueFilter.Values propertiesValues;
        boolean propertiesValuesIsNull;
        if ((dirtyFlags & 0x200000000000000L) != 0) {
            propertiesValues = propertiesFilter != null ? propertiesFilter.getValues() : null;
            propertiesValuesIsNull = propertiesValues == null;
        } else {
            propertiesValues = null;
            propertiesValuesIsNull = false;
        }
        // Each slider value is read from the price filter only if its gate bit was set above. With
        // no filter, each starts at 0 and the defaults block below fills it in.
        int maxStartValue = (dirtyFlags & 0x2000000000000000L) != 0 && viewModelPriceFilter != null
                ? viewModelPriceFilter.calculateMaxStartValue() : 0;
        ValueFilter.Values typeValues;
        boolean typeValuesIsNull;
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            typeValues = typeFilter != null ? typeFilter.getValues() : null;
            typeValuesIsNull = typeValues == null;
        } else {
            typeValues = null;
            typeValuesIsNull = false;
        }
        float sliderSteps = (dirtyFlags & 0x8000000000000000L) != 0 && viewModelPriceFilter != null
                ? viewModelPriceFilter.obtainSliderSteps() : 0.0F;
        int sliderMinValue = (dirtyFlags & 0x2000000000L) != 0 && viewModelPriceFilter != null
                ? viewModelPriceFilter.obtainSliderRangeMinValue() : 0;
        Integer priceValuesMin;
        Integer priceValuesMax;
        // The current min and max are read only when the filter exists, and a null Values object
        // yields null bounds.
        if ((dirtyFlags & 0x10000040000L) != 0) {
            PriceFilter.Values priceValues = viewModelPriceFilter != null ? viewModelPriceFilter.getValues() : null;
            priceValuesMax = (dirtyFlags & 0x40000L) != 0 && priceValues != null ? priceValues.getMax() : null;
            priceValuesMin = (dirtyFlags & 0x10000000000L) != 0 && priceValues != null ? priceValues.getMin() : null;
        } else {
            priceValuesMin = null;
            priceValuesMax = null;
        }
        int sliderMaxValue = (dirtyFlags & 0x800000000000000L) != 0 && viewModelPriceFilter != null
                ? viewModelPriceFilter.obtainSliderRangeMaxValue() : 0;
        int minStartValue = (dirtyFlags & 0x80000000000L) != 0 && viewModelPriceFilter != null
                ? viewModelPriceFilter.calculateMinStartValue() : 0;
        // With no price filter the range bar gets fixed values: min 0, max 1, start values 0 and
        // 1, steps 0.5 and minimum range 1.0, and the histogram gets null bounds. When this mask
        // is clear all values are zeroed, but they are applied only under the same mask, so the
        // zeros are never pushed.
        if ((dirtyFlags & 0x4140L) != 0) {
            // defaults for the range bar when there is no price filter
            if (!priceFilterNotNull) {
                priceValuesMax = null;
            }
            if (priceFilterIsNull) {
                sliderMinValue = 0;
            }
            if (!priceFilterNotNull) {
                priceValuesMin = null;
            }
            if (priceFilterIsNull) {
                minStartValue = 0;
            }
            if (priceFilterIsNull) {
                sliderMaxValue = 1;
            }
            if (priceFilterIsNull) {
                maxStartValue = 1;
            }
            if (priceFilterIsNull) {
                sliderSteps = 0.5F;
            }
        } else {
            priceValuesMin = null;
            priceValuesMax = null;
            minStartValue = 0;
            maxStartValue = 0;
            sliderMinValue = 0;
            sliderMaxValue = 0;
            sliderSteps = 0.0F;
        }

        // A missing type or properties filter counts as missing values. The outcome decides which
        // of the next two blocks runs: dirtyFlagsHigh bit 0x2 for present type values and
        // dirtyFlags bit 0x8000 for present properties values.
        if ((dirtyFlags & 0x4240L) != 0) {
            if (typeFilterIsNull) {
                typeValuesIsNull = true;
            }
            if (propertiesFilterIsNull) {
                propertiesValuesIsNull = true;
            }
            if (typeValuesIsNull) {
                dirtyFlagsHigh |= 0x4L;
            } else {
                dirtyFlagsHigh |= 0x2L;
            }
            if (propertiesValuesIsNull) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        } else {
            propertiesValuesIsNull = false;
            typeValuesIsNull = false;
        }

        boolean fewProperties;
        // Example: a merged properties list of 3 entries makes fewProperties true, which hides the
        // properties toggle; 4 or more entries show it. A null merged list counts as size 0.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (propertiesFilter != null) {
                propertiesValues = propertiesFilter.getValues();
            }
            List<Value> propertiesMerged = propertiesValues != null ? propertiesValues.getMerged() : null;
            fewProperties = (propertiesMerged != null ? propertiesMerged.size() : 0) < 4;
        } else {
            fewProperties = false;
        }

        boolean fewTypes;
        // The type values follow the same count rule; typesToggleHidden starts true and takes the
        // value of fewTypes only when type values exist.
        if ((dirtyFlagsHigh & 0x2L) != 0) {
            if (typeFilter != null) {
                typeValues = typeFilter.getValues();
            }
            if (typeValues != null) {
                typeMerged = typeValues.getMerged();
            }
            fewTypes = (typeMerged != null ? typeMerged.size() : 0) < 4;
        } else {
            fewTypes = false;
        }

        // the show more/less buttons are hidden when there are fewer than four values
        int propertiesToggleVisibility;
        int typesToggleVisibility;
        // Missing properties values force their toggle hidden, and missing type values leave
        // typesToggleHidden at its initial true.
        if ((dirtyFlags & 0x4240L) != 0) {
            if (propertiesValuesIsNull) {
                fewProperties = true;
            }
            if (!typeValuesIsNull) {
                typesToggleHidden = fewTypes;
            }
            dirtyFlags |= fewProperties ? 1073741824L : 536870912L;
            dirtyFlags |= typesToggleHidden ? 4503599627370496L : 2251799813685248L;
            propertiesToggleVisibility = fewProperties ? View.GONE : View.VISIBLE;
            typesToggleVisibility = typesToggleHidden ? View.GONE : View.VISIBLE;
        } else {
            propertiesToggleVisibility = 0;
            typesToggleVisibility = 0;
        }

        // notLoading drives the apply button, so it cannot be pressed while a load is in progress.
        if ((dirtyFlags & 0x4060L) != 0) {
            this.primaryButton.setEnabled(notLoading);
            this.loadingDots.setVisibility(loadingDotsVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        // Only 0x4000, which invalidateAll sets, attaches the click handlers. They reach the model
        // through onClick at click time, so a later setViewModel does not need to reattach them.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.primaryButton.setOnClickListener(applyClickListener);
            this.secondaryButton.setOnClickListener(sortClickListener);
            this.tertiaryButton.setOnClickListener(guestsClickListener);
        }
        // Every view here follows presence in the Filters object. The sortFilter include and its
        // divider show only for an available dordaTix filter, and the include receives that
        // filter, which may be null.
        if ((dirtyFlags & 0x4240L) != 0) {
            this.secondaryButton.setVisibility(propertiesToggleVisibility);
            this.tertiaryButton.setVisibility(typesToggleVisibility);
            this.sortFilter.getRoot().setVisibility(dordaTixVisibility);
            this.sortFilter.setFilter(dordaTixFilter);
            this.sortDivider.setVisibility(dordaTixVisibility);
            this.sortDividerBottom.setVisibility(saleTypeVisibility);
            this.typeRecycler.setVisibility(propertiesVisibility);
            this.facilityRecycler.setVisibility(saleTypeVisibility);
            this.brandRecycler.setVisibility(typeVisibility);
            this.resultCountText.setVisibility(typeVisibility);
            this.clearText.setVisibility(propertiesVisibility);
            this.dividerTop.setVisibility(typeVisibility);
            this.dividerMiddle.setVisibility(propertiesVisibility);
        }
        if ((dirtyFlags & 0x4050L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, propertiesToggleText);
        }
        if ((dirtyFlags & 0x4044L) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryButton, typesToggleText);
        }
        // Passes the guests view model to the included binding before executeBindingsOn runs it
        // below, and swaps the range-bar listeners, which are null when there is no model.
        if ((dirtyFlags & 0x4040L) != 0) {
            this.priceFilter.setGuests(guestsSelectorViewModel);
            this.rangeBar.setOnRangeSeekbarChangeListener(viewModelRangeChangeListener);
            this.rangeBar.setOnRangeSeekbarFinalValueListener(viewModelFinalValueListener);
        }
        if ((dirtyFlags & 0x4440L) != 0) {
            this.filterDividerTop.setVisibility(ratingVisibility);
            this.filterTitleText.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.filterTitleText, ratingTitle);
            this.ratingRecycler.setVisibility(ratingVisibility);
        }
        if ((dirtyFlags & 0x4840L) != 0) {
            this.priceDivider.setVisibility(facilityVisibility);
            this.priceLabelText.setVisibility(facilityVisibility);
            TextViewBindingAdapter.setText(this.priceLabelText, facilityLabelTitle);
            this.cityRecycler.setVisibility(facilityVisibility);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            this.distanceDivider.setVisibility(cityVisibility);
            this.distanceLabelText.setVisibility(cityVisibility);
            TextViewBindingAdapter.setText(this.distanceLabelText, cityLabelTitle);
            this.chipRecycler.setVisibility(cityVisibility);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.ratingDivider.setVisibility(amenityVisibility);
            this.ratingTitleText.setVisibility(amenityVisibility);
            TextViewBindingAdapter.setText(this.ratingTitleText, amenityLabelTitle);
            this.amenityRecycler.setVisibility(amenityVisibility);
        }
        // With a present filter, the slider bounds, start values and steps come from the filter's
        // obtain and calculate methods, the last argument is fixed at 0.2F, and the histogram gets
        // the filter's current min and max.
        if ((dirtyFlags & 0x4140L) != 0) {
            BindableRangeBar.applyInitialValues(this.rangeBar, sliderMinValue, sliderMaxValue, minStartValue, maxStartValue,
                    rangeBarMinRange, sliderSteps, 0.2F);
            PriceHistogramBindings.setPriceRangeInteger(this.priceHistogram, priceValuesMin, priceValuesMax);
        }
        // Selects the adapter position found for the selected price type, which may be -1 when the
        // adapter does not hold it.
        if ((dirtyFlags & 0x4048L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, selectedPriceTypePosition);
        }
        if ((dirtyFlags & 0x40c0L) != 0) {
            PriceHistogramBindings.setPriceHistogram(this.priceHistogram, viewModelPriceHistogram);
        }
        // The included bindings run last, so they see the data passed to them in this pass.
        ViewDataBinding.executeBindingsOn(this.priceFilter);
        ViewDataBinding.executeBindingsOn(this.sortFilter);
    }

    /**
     * Forwards the owner to both included bindings so that their own observations follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        priceFilter.setLifecycleOwner(lifecycleOwner);
        sortFilter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 59, the view model, is accepted; any other id returns false and leaves this
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (59 == variableId) {
            setViewModel((FiltersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reads the current model at click time, so a click while no model is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        final FiltersViewModel viewModel = FragmentFiltersBinding.this.mViewModel;
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.toggleTypes();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.toggleProperties();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.applySearch();
                }
                break;
        }
    }

    /**
     * The listener of the "start" and "end" values change in price range bar
     */
    public static class PriceRangeChangeListener implements OnRangeSeekbarChangeListener {
        /**
         * Set by bind and used on every handle move.
         */
        private FiltersViewModel value;

        @Override
        public void valueChanged(Number newStart, Number newEnd) {
            // Called as the handles move; passes both values unchanged to setPriceRange.
            value.setPriceRange(newStart, newEnd);
        }

        /**
         * Method to bind the listener to the model. Returns null when the model is null.
         */
        public PriceRangeChangeListener bind(FiltersViewModel value) {
            // The model is stored even when it is null, but the null return keeps this listener
            // off the range bar in that case.
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards the final "start" and "end" values of the price range bar to the model.
     */
    public static class PriceRangeFinalValueListener implements OnRangeSeekbarFinalValueListener {
        private FiltersViewModel value;

        @Override
        public void finalValue(Number start, Number end) {
            // Receives the final values once a move ends and passes them to setPriceSliderRange,
            // not setPriceRange.
            value.setPriceSliderRange(start, end);
        }

        /**
         * Method to bind the listener to the model. Returns null when the model is null.
         */
        public PriceRangeFinalValueListener bind(FiltersViewModel value) {
            // Same rule as the other listener: a null model is stored, but null is returned so
            // that nothing is attached.
            this.value = value;
            return value == null ? null : this;
        }
    }
}
