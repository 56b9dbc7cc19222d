/*
 * Fills an order details screen from five bound inputs: an order, a view model, check-in and
 * check-out date formats, and a loader that reports feature flags. Each setter stores its input,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later snapshots and clears
 * those bits and recomputes only the texts and visibilities whose inputs changed. Changes to the
 * view model's loading flag and to the included status badge reach the same bit set through
 * onFieldChange. Four click listeners on the check-in and check-out views route back through
 * onClick to tracking calls on the current view model, and the included status panel is
 * invalidated, given the lifecycle owner and executed along with this binding.
 */
package app.databinding;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;
import app.resources.StringResourceIds;
import app.debugutil.FeatureFlag;
import app.util2.BuildInfo;
import app.config2.DataLoader;
import app.ui.common.OrderFormatter;
import listeners.ClickHandler;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.shared.common.model.orders.Order;
import com.teldevo.shared.common.model.orders.OrderCost;
import com.teldevo.shared.common.model.orders.OrderGuests;
import com.teldevo.shared.common.model.orders.OrderPolicies;
import com.teldevo.shared.common.model.orders.OrderStatus;
import com.teldevo.shared.common.model.price.PriceInfo;
import com.teldevo.shared.common.util.StringFormat;
import com.teldevo.ui.screens.order.OrderViewModel;

import java.text.DateFormat;
import java.util.Date;

/**
 * Implements ClickHandler.ClickCallback so the four ClickHandler instances built in the
 * constructor can call back into onClick with their own source ids 1 to 4.
 */
public class OrderDetailsBindingImpl extends OrderFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * Describes the single included layout; built once in the static block and handed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids of views that have no bound expressions to slots 33 to 56 of the bindings
     * array, so the constructor can still cast them and pass them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Loading indicator from slot 1, shown while the view model's loading flag is true and hidden
     * otherwise.
     */
    @NonNull
    private final com.teldevo.shared.view.android.LoadingDotsView mboundView1;
    /**
     * Visibility follows statusVisibility, so it is hidden when the order status reports isOther.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * Shows the formatted guest text, or an empty string when the order has no guests.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    /**
     * Shows the booking code text built from the provider name; hidden together with mboundView22
     * and mboundView23 when the reservation id is empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView21;
    /**
     * Shows the raw reservation id and shares its visibility with mboundView21 and mboundView23.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView22;
    /**
     * Visibility follows reservationVisibility together with mboundView21 and mboundView22.
     */
    @NonNull
    private final android.view.View mboundView23;
    /**
     * Shows either the debug customer support description or the customer service text naming the
     * provider.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView24;
    /**
     * Part of the cancellation group with mboundView26, mboundView27 and cancellationPolicyList;
     * all four always get the same visibility.
     */
    @NonNull
    private final android.view.View mboundView25;
    /**
     * Second view of the cancellation group; see mboundView25.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView26;
    /**
     * Shows the cancellation text: the free-until message with [DATE] filled in, or a generic
     * policy message when that date is empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView27;
    /**
     * Part of the terms group with mboundView30 and termsList; all three get termsVisibility.
     */
    @NonNull
    private final android.view.View mboundView29;
    /**
     * Second view of the terms group; see mboundView29.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView30;
    /**
     * Shows the trip title with [LOCATION] filled from the order's short location.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Visibility follows statusVisibility, the same as mboundView10 and the status panel root.
     */
    @NonNull
    private final android.view.View mboundView9;
    /**
     * Listener built with source id 1 and attached to checkInLabel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Listener built with source id 3 and attached to checkInDate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Listener built with source id 4 and attached to checkOutDate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Listener built with source id 2 and attached to checkOutLabel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // bits 0x1 status badge, 0x2 loading, 0x4 view model, 0x8 date format, 0x20 location model, 0x40 order, 0x80 all
    private long mDirtyFlags = -1L;

    static {
        // Sized for the same 57 binding slots that mapBindings fills in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(57);
        // Slot 3, the top container, holds an include of the status badge layout placed in slot
        // 32, which the constructor passes on as the OrderStatusBinding.
        sIncludes.setIncludes(3
            , new String[] {"order_status_badge"}
            , new int[] {32}
            , new int[] {LayoutIds.order_status_badge});
        // Slots 33 to 56 go into the array only so the superclass constructor receives typed
        // references to these views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.g_vertical_center, 33);
        sViewsWithIds.put(ViewIds.ofLocationTitle, 34);
        sViewsWithIds.put(ViewIds.ofLocation, 35);
        sViewsWithIds.put(ViewIds.ofLocationTrail, 36);
        sViewsWithIds.put(ViewIds.ofMap, 37);
        sViewsWithIds.put(ViewIds.ofNavigationButton, 38);
        sViewsWithIds.put(ViewIds.ofLocationDivider, 39);
        sViewsWithIds.put(ViewIds.container_cost_breakdown_total, 40);
        sViewsWithIds.put(ViewIds.tv_total_price_description, 41);
        sViewsWithIds.put(ViewIds.b_costs, 42);
        sViewsWithIds.put(ViewIds.b_customer_support, 43);
        sViewsWithIds.put(ViewIds.ofMobilitySeparator, 44);
        sViewsWithIds.put(ViewIds.ofMobility, 45);
        sViewsWithIds.put(ViewIds.ofSignInViewSeparator, 46);
        sViewsWithIds.put(ViewIds.ofSignInView, 47);
        sViewsWithIds.put(ViewIds.ofInsuranceSeparator, 48);
        sViewsWithIds.put(ViewIds.ofInsurance, 49);
        sViewsWithIds.put(ViewIds.ofCsatSeparator, 50);
        sViewsWithIds.put(ViewIds.ofCsat, 51);
        sViewsWithIds.put(ViewIds.ofWeatherSeparator, 52);
        sViewsWithIds.put(ViewIds.ofWeather, 53);
        sViewsWithIds.put(ViewIds.ofStoryContent, 54);
        sViewsWithIds.put(ViewIds.appbar, 55);
        sViewsWithIds.put(ViewIds.toolbar, 56);
    }

    /**
     * Maps the root view tree into a 57-element array, then delegates to the private constructor,
     * which casts each slot.
     */
    public OrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * The array indices must match the slot numbers in sIncludes and sViewsWithIds, or the casts
     * below throw ClassCastException.
     */
    private OrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks; onFieldChange handles
        // exactly slots 0 and 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[42]
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (OrderStatusBinding) bindings[32]
            , (androidx.compose.ui.platform.ComposeView) bindings[51]
            , (android.view.View) bindings[50]
            , (androidx.compose.ui.platform.ComposeView) bindings[49]
            , (android.view.View) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.view.View) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (com.teldevo.ui.views.MapView) bindings[37]
            , (androidx.compose.ui.platform.ComposeView) bindings[45]
            , (android.view.View) bindings[44]
            , (androidx.appcompat.widget.AppCompatButton) bindings[38]
            , (androidx.compose.ui.platform.ComposeView) bindings[47]
            , (android.view.View) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.compose.ui.platform.ComposeView) bindings[53]
            , (android.view.View) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.teldevo.ui.views.containers.ObservableNestedScrollView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.teldevo.ui.components.cards.order.OrderCardImageView) bindings[6]
            , (com.teldevo.ui.components.cards.order.OrderCardInfoDetailsView) bindings[7]
            );
        // Clears the tag that the mapping step used to locate each bound view.
        this.receiptButton.setTag(null);
        this.reviewButton.setTag(null);
        this.offerButton.setTag(null);
        this.topContainer.setTag(null);
        // Registers the included status panel as a child binding so that it is rebound along with
        // this one.
        setContainedBinding(this.summaryPanel);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.teldevo.shared.view.android.LoadingDotsView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.appcompat.widget.AppCompatTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.appcompat.widget.AppCompatTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (androidx.appcompat.widget.AppCompatTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (androidx.appcompat.widget.AppCompatTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.cancellationPolicyList.setTag(null);
        this.termsList.setTag(null);
        this.svContent.setTag(null);
        this.checkInDate.setTag(null);
        this.checkInLabel.setTag(null);
        this.checkOutDate.setTag(null);
        this.checkOutLabel.setTag(null);
        this.priceLabel.setTag(null);
        this.priceText.setTag(null);
        this.travelPriceLabel.setTag(null);
        this.travelPriceText.setTag(null);
        this.imageCard.setTag(null);
        this.detailsCard.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Each handler gets this callback and an id; onClick switches on that id, so ids 1 and 3
        // mean check-in and ids 2 and 4 mean check-out.
        mCallback11 = new ClickHandler(this, 3);
        mCallback12 = new ClickHandler(this, 4);
        mCallback10 = new ClickHandler(this, 1);
        mCallback13 = new ClickHandler(this, 2);
        // Marks everything dirty so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 rather than ORing it, because every mask tested in executeBindings
                // includes 0x80; 0xc6, 0x86, 0xe0, 0xc0 and 0xc8 all contain it, so a full pass
                // recomputes everything.
                mDirtyFlags = 0x80L;
        }
        // The included panel keeps its own dirty state and must be invalidated separately.
        summaryPanel.invalidateAll();
        // Schedules a later executeBindings pass instead of binding now.
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's flags or the included panel's are non-zero;
     * the flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes ids 62, 8, 9, 47 and 36 to the typed setters and returns false for any other id, so
     * the caller can tell that the variable does not belong here. A value of the wrong type throws
     * ClassCastException; null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setOrderViewModel((OrderViewModel) variable);
        }
        else if (8 == variableId) {
            setCheckInDateFormat((java.text.SimpleDateFormat) variable);
        }
        else if (9 == variableId) {
            setCheckOutDateFormat((java.text.SimpleDateFormat) variable);
        }
        else if (47 == variableId) {
            setLocationModel((DataLoader) variable);
        }
        else if (36 == variableId) {
            setOrder((com.teldevo.shared.common.model.orders.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks 0x4, which reschedules the feature flag read, the loading
     * visibility and the review button, but not the order texts.
     */
    @Override
    public void setOrderViewModel(@Nullable OrderViewModel OrderViewModel) {
        this.mOrderViewModel = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Both date format setters mark the same bit 0x8, so changing either one reformats both dates.
     */
    @Override
    public void setCheckInDateFormat(@Nullable java.text.SimpleDateFormat CheckInDateFormat) {
        this.mCheckInDateFormat = CheckInDateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCheckOutDateFormat(@Nullable java.text.SimpleDateFormat CheckOutDateFormat) {
        this.mCheckOutDateFormat = CheckOutDateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Marks 0x20, which drives only the 0xe0 stage: the two feature flag reads and the visibility
     * of the cancellation and terms groups.
     */
    @Override
    public void setLocationModel(@Nullable DataLoader LocationModel) {
        this.mLocationModel = LocationModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Marks 0x40. Every mask except 0x86 contains 0x40, so a new order recomputes all texts and
     * visibilities except the loading indicator and content visibility.
     */
    @Override
    public void setOrder(@Nullable com.teldevo.shared.common.model.orders.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Called when an observed object changes; slot 0 holds an OrderStatusBinding and slot 1 the
     * loading flag registered in executeBindings. Returning true asks for a rebind, and an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBadge((OrderStatusBinding) object, fieldId);
            case 1 :
                return onChangeExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1; any other field id is ignored and returns false.
     */
    private boolean onChangeStatusBadge(OrderStatusBinding ContractStatusBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks 0x2, which makes the next pass re-read loading and update the loading
     * indicator and the content visibility.
     */
    private boolean onChangeExpanded(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the included panel too, so its observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Works in stages: view model values, feature flags, the debug flag, order fields, derived
     * texts, then view updates, each applied only under the mask that produced its value. Bits
     * above 0x80 never reach mDirtyFlags; they are set on the local copy to record which branch a
     * value took, so later stages can skip work whose result would be thrown away.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock: a setter that runs during this pass ORs a fresh bit
        // into mDirtyFlags and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies, so every stage works with the same variables even if a setter runs
        // mid-pass.
        OrderViewModel orderViewModel = mOrderViewModel;
        DateFormat checkInDateFormat = mCheckInDateFormat;
        DateFormat checkOutDateFormat = mCheckOutDateFormat;
        DataLoader locationModel = mLocationModel;
        Order order = mOrder;
        // Written and applied only under 0xc0; otherwise it stays null and is never used.
        String customerSupportText = null;
        boolean featureEnabled;
        int loadingVisibility;
        int contentVisibility;
        // 0xc6 covers view model, loading, order and full invalidation; the feature flag needs
        // 0xc4 and the loading flag needs 0x86. For example, a call to setOrder alone gives 0x40,
        // so the flag is re-read but the loading block is skipped.
        if ((dirtyFlags & 0xc6L) != 0) {
            if ((dirtyFlags & 0xc4L) != 0) {
                // read orderViewModel.isBookingDetailsExtrasEnabled()
                featureEnabled = (orderViewModel != null) ? orderViewModel.isBookingDetailsExtrasEnabled() : false;
                // 0x8000 records that the extras feature is on; it later gates the read of
                // isPropertyReviewNeeded.
                if ((dirtyFlags & 0xc4L) != 0) {
                    if(featureEnabled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            else {
                featureEnabled = false;
            }
            if ((dirtyFlags & 0x86L) != 0) {
                // read orderViewModel.getLoading()
                ObservableBoolean loading = (orderViewModel != null) ? orderViewModel.getLoading() : null;
                // Registers the observable in slot 1, so later changes to it arrive through
                // onFieldChange and set 0x2.
                updateRegistration(1, loading);
                // A missing view model or flag counts as not loading, so the content is shown.
                boolean loadingValue = (loading != null) ? loading.get() : false;
                if ((dirtyFlags & 0x86L) != 0) {
                    if(loadingValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // For example, loading true gives the indicator VISIBLE and the content GONE;
                // loading false gives the reverse.
                loadingVisibility = loadingValue ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x86L) != 0) {
                    if(!loadingValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                contentVisibility = !loadingValue ? View.VISIBLE : View.GONE;
            }
            else {
                // Placeholder zeros; these values are applied only under 0x86, the same mask that
                // computes them.
                loadingVisibility = 0;
                contentVisibility = 0;
            }
        }
        else {
            loadingVisibility = 0;
            contentVisibility = 0;
            featureEnabled = false;
        }

        boolean termsEnabled;
        boolean cancellationEnabled;
        // 0xe0 covers location model, order and full invalidation.
        if ((dirtyFlags & 0xe0L) != 0) {
            Object termsFlag;
            Object cancellationFlag;
            // Without a loader both flags stay null, and safeUnbox turns them into false, which
            // hides both policy groups.
            if (locationModel != null) {
                // read locationModel.load(FeatureFlag.BookingTermsAndConditions.INSTANCE)
                termsFlag = locationModel.load(FeatureFlag.BookingTermsAndConditions.INSTANCE);
                // read locationModel.load(FeatureFlag.BookingCancellation.INSTANCE)
                cancellationFlag = locationModel.load(FeatureFlag.BookingCancellation.INSTANCE);
            }
            else {
                cancellationFlag = null;
                termsFlag = null;
            }
            // The loader returns Object; the cast expects a Boolean result and throws
            // ClassCastException for any other type.
            termsEnabled = ViewDataBinding.safeUnbox((Boolean) termsFlag);
            cancellationEnabled = ViewDataBinding.safeUnbox((Boolean) cancellationFlag);
            // 0x200000000000 (terms on) and 0x800 (cancellation on) gate reading the matching
            // policy from the order further down.
            if ((dirtyFlags & 0xe0L) != 0) {
                if(termsEnabled) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if(cancellationEnabled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            cancellationEnabled = false;
            termsEnabled = false;
        }

        boolean debug;
        // Read only under 0xc0; 0x10000000000 (not debug) later gates formatting the customer
        // service text.
        if ((dirtyFlags & 0xc0L) != 0) {
            // read BuildInfo.isDebug()
            debug = BuildInfo.isDebug();
            if ((dirtyFlags & 0xc0L) != 0) {
                if(debug) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        else {
            debug = false;
        }

        String shortLocation;
        String providerName;
        boolean shortLocationMissing;
        boolean providerNameMissing;
        boolean dordaTixEmpty;
        boolean hasGuests;
        boolean hasCheckOut;
        boolean hasCheckIn;
        String imageUrl;
        int offerVisibility;
        int receiptVisibility;
        OrderStatus status;
        String priceLabelValue;
        String reservationId;
        String dordaTixUntil;
        OrderGuests guests;
        String travelPriceLabelValue;
        String travelPriceValue;
        String priceValue;
        Date checkOut;
        Date checkIn;
        int statusVisibility;
        int reservationVisibility;
        // 0xc8 adds date format changes to order changes. The order fields themselves need 0xc0,
        // while the dates below are read under either bit.
        if ((dirtyFlags & 0xc8L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                boolean hasOfferData;
                String receiptUrl;
                OrderCost cost;
                // A null order leaves every field null and hasOfferData false, so the offer,
                // receipt and reservation views are hidden, the status views stay visible, and the
                // texts become empty or null.
                if (order != null) {
                    imageUrl = order.getImageUrl();
                    shortLocation = order.getShortLocation();
                    hasOfferData = order.hasOfferData();
                    providerName = order.getProviderName();
                    receiptUrl = order.getReceiptUrl();
                    status = order.status();
                    cost = order.getCost();
                    reservationId = order.getReservationId();
                    dordaTixUntil = order.getDordaTixUntil();
                    guests = order.getGuests();
                }
                else {
                    imageUrl = null;
                    shortLocation = null;
                    providerName = null;
                    receiptUrl = null;
                    status = null;
                    cost = null;
                    reservationId = null;
                    dordaTixUntil = null;
                    guests = null;
                    hasOfferData = false;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if(hasOfferData) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // Uses null checks here rather than TextUtils.isEmpty, so an empty short location
                // or provider name is used as is; only null is replaced by an empty string later.
                shortLocationMissing = shortLocation == null;
                offerVisibility = hasOfferData ? View.VISIBLE : View.GONE;
                providerNameMissing = providerName == null;
                // TextUtils.isEmpty treats null and the empty string alike, so either one hides
                // the receipt button.
                boolean receiptUrlEmpty = TextUtils.isEmpty(receiptUrl);
                boolean reservationIdEmpty = TextUtils.isEmpty(reservationId);
                dordaTixEmpty = TextUtils.isEmpty(dordaTixUntil);
                hasGuests = guests != null;
                if ((dirtyFlags & 0xc0L) != 0) {
                    if(shortLocationMissing) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x100000000c0L) != 0) {
                    if(providerNameMissing) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if(receiptUrlEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if(reservationIdEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if(dordaTixEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if(hasGuests) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read order.status().isOther()
                boolean otherStatus = (status != null) ? status.isOther() : false;
                // 0x8000000 or 0x4000000 records the isOther result; a null status counts as not
                // other, so the status views stay visible.
                if ((dirtyFlags & 0xc0L) != 0) {
                    if(otherStatus) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                PriceInfo travelPriceInfo;
                PriceInfo priceInfo;
                // Both prices come from the cost; a missing cost or price leaves its label and
                // value null, which clears those text views.
                if (cost != null) {
                    travelPriceInfo = cost.getTravelPrice();
                    priceInfo = cost.getPrice();
                }
                else {
                    priceInfo = null;
                    travelPriceInfo = null;
                }
                receiptVisibility = receiptUrlEmpty ? View.GONE : View.VISIBLE;
                reservationVisibility = reservationIdEmpty ? View.GONE : View.VISIBLE;
                // For example, status.isOther() true hides the status panel root, mboundView10 and
                // mboundView9.
                statusVisibility = otherStatus ? View.GONE : View.VISIBLE;
                if (travelPriceInfo != null) {
                    travelPriceValue = travelPriceInfo.getPrice();
                    travelPriceLabelValue = travelPriceInfo.getLabel();
                }
                else {
                    travelPriceLabelValue = null;
                    travelPriceValue = null;
                }
                if (priceInfo != null) {
                    priceValue = priceInfo.getPrice();
                    priceLabelValue = priceInfo.getLabel();
                }
                else {
                    priceLabelValue = null;
                    priceValue = null;
                }
            }
            else {
                // Placeholders for a pass where only 0x8 is set; the order-field views are applied
                // only under 0xc0, so these values are never shown.
                imageUrl = null;
                shortLocation = null;
                providerName = null;
                status = null;
                priceLabelValue = null;
                reservationId = null;
                dordaTixUntil = null;
                guests = null;
                travelPriceLabelValue = null;
                travelPriceValue = null;
                priceValue = null;
                shortLocationMissing = false;
                offerVisibility = 0;
                receiptVisibility = 0;
                providerNameMissing = false;
                reservationVisibility = 0;
                dordaTixEmpty = false;
                hasGuests = false;
                statusVisibility = 0;
            }
            // Dates are read outside the 0xc0 block because they also depend on 0x8 (date
            // formats). A new format alone re-formats the dates without re-reading the rest of the
            // order.
            if (order != null) {
                checkOut = order.getCheckOut();
                checkIn = order.getCheckIn();
            }
            else {
                checkOut = null;
                checkIn = null;
            }
            // 0x2000000 and 0x8000000000 mark a present check-out and check-in date; the
            // formatting below runs only when the matching bit is set.
            hasCheckOut = checkOut != null;
            hasCheckIn = checkIn != null;
            if ((dirtyFlags & 0xc8L) != 0) {
                if(hasCheckOut) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if(hasCheckIn) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        else {
            checkOut = null;
            checkIn = null;
            dordaTixUntil = null;
            guests = null;
            shortLocation = null;
            providerName = null;
            imageUrl = null;
            status = null;
            priceLabelValue = null;
            reservationId = null;
            travelPriceLabelValue = null;
            travelPriceValue = null;
            priceValue = null;
            shortLocationMissing = false;
            hasCheckIn = false;
            providerNameMissing = false;
            dordaTixEmpty = false;
            hasGuests = false;
            hasCheckOut = false;
            offerVisibility = 0;
            receiptVisibility = 0;
            reservationVisibility = 0;
            statusVisibility = 0;
        }

        String yourTripText;
        if ((dirtyFlags & 0xc0L) != 0) {
            // A null location becomes an empty string, so the [LOCATION] placeholder never
            // receives null.
            String location = shortLocationMissing ? "" : shortLocation;
            // Looks up the template through mboundView5's resources, so it follows that view's
            // configuration.
            yourTripText = StringFormat.replace(mboundView5.getResources().getString(StringResourceIds.app_booking_your_trip), "[LOCATION]", location);
        }
        else {
            yourTripText = null;
        }
        String checkInText;
        String checkOutText;
        // The mask means check-out present or check-in present. Each date is formatted only if it
        // is present and its format is set; otherwise its text stays null. For example, with a
        // check-in, no check-out and both formats set, only 0x8000000000 is set, so check-in is
        // formatted and the check-out text later becomes an empty string.
        if ((dirtyFlags & 0x8002000000L) != 0) {
            if ((dirtyFlags & 0x2000000L) != 0 && checkOutDateFormat != null) {
                checkOutText = checkOutDateFormat.format(checkOut);
            }
            else {
                checkOutText = null;
            }
            if ((dirtyFlags & 0x8000000000L) != 0 && checkInDateFormat != null) {
                checkInText = checkInDateFormat.format(checkIn);
            }
            else {
                checkInText = null;
            }
        }
        else {
            checkOutText = null;
            checkInText = null;
        }
        // 0x10000000 means dordaTixUntil is non-empty; the free-until template then gets it in
        // place of [DATE], and otherwise the text stays null until the fallback below.
        String cancellationText = (dirtyFlags & 0x10000000L) != 0
                ? StringFormat.replace(mboundView27.getResources().getString(StringResourceIds.app_details_cancellation_free_until),
                "[DATE]", dordaTixUntil) : null;
        // 0x200 means guests is non-null, so formatGuests is called only with a guests object.
        String guestsText = (dirtyFlags & 0x200L) != 0 ? OrderFormatter.formatGuests(getRoot().getContext(), guests) : null;
        boolean propertyReviewNeeded;
        boolean hasCancellationPolicy;
        boolean hasTermsAndConditions;
        // Combines the branch bits for extras on, provider name present, cancellation on and terms
        // on; if none is set, the review and policy values default to false.
        if ((dirtyFlags & 0x200000108800L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0 && order != null) {
                propertyReviewNeeded = order.isPropertyReviewNeeded();
            }
            else {
                propertyReviewNeeded = false;
            }
            if ((dirtyFlags & 0x100000L) != 0 && order != null) {
                providerName = order.getProviderName();
            }
            if ((dirtyFlags & 0x200000000800L) != 0) {
                // The policies are read once, and each check also needs its feature bit, so a
                // disabled flag skips that policy call.
                OrderPolicies policies = (order != null) ? order.getPolicies() : null;
                if ((dirtyFlags & 0x800L) != 0 && policies != null) {
                    hasCancellationPolicy = policies.hasCancellationPolicy();
                }
                else {
                    hasCancellationPolicy = false;
                }
                if ((dirtyFlags & 0x200000000000L) != 0 && policies != null) {
                    hasTermsAndConditions = policies.hasTermsAndConditions();
                }
                else {
                    hasTermsAndConditions = false;
                }
            }
            else {
                hasTermsAndConditions = false;
                hasCancellationPolicy = false;
            }
        }
        else {
            propertyReviewNeeded = false;
            hasTermsAndConditions = false;
            hasCancellationPolicy = false;
        }
        // Applies the empty-value fallbacks: no guests gives an empty string, and an empty
        // free-until date swaps in the generic cancellation policy message.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (!hasGuests) {
                guestsText = "";
            }
            if (dordaTixEmpty) {
                cancellationText = mboundView27.getResources().getString(StringResourceIds.app_booking_cancellation_policy_message);
            }
        }
        else {
            // Without an order change these texts are not applied, so null is enough here.
            cancellationText = null;
            guestsText = null;
        }

        int cancellationVisibility;
        int termsVisibility;
        if ((dirtyFlags & 0xe0L) != 0) {
            // For example, an order with a cancellation policy but the flag off gives
            // hasCancellationPolicy false, which hides mboundView25, mboundView26, mboundView27
            // and cancellationPolicyList.
            if (!cancellationEnabled) {
                hasCancellationPolicy = false;
            }
            if (!termsEnabled) {
                hasTermsAndConditions = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if(hasCancellationPolicy) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if(hasTermsAndConditions) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // GONE rather than INVISIBLE, so hidden groups take up no space.
            cancellationVisibility = hasCancellationPolicy ? View.VISIBLE : View.GONE;
            termsVisibility = hasTermsAndConditions ? View.VISIBLE : View.GONE;
        }
        else {
            cancellationVisibility = 0;
            termsVisibility = 0;
        }

        int reviewVisibility;
        // The review button needs both the extras feature from the view model and the order's
        // isPropertyReviewNeeded; either one false hides it.
        if ((dirtyFlags & 0xc4L) != 0) {
            if (!featureEnabled) {
                propertyReviewNeeded = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if(propertyReviewNeeded) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            reviewVisibility = propertyReviewNeeded ? View.VISIBLE : View.GONE;
        }
        else {
            reviewVisibility = 0;
        }

        String bookingCodeText;
        String customerServiceByText;
        if ((dirtyFlags & 0x100000000c0L) != 0) {
            // A null provider name becomes an empty string before it fills [PARTNER].
            String partner = providerNameMissing ? "" : providerName;
            // The booking code text is built on any order change; the customer service text is
            // built only when 0x10000000000 shows a non-debug build, because debug builds replace
            // it below.
            bookingCodeText = (dirtyFlags & 0xc0L) != 0
                    ? StringFormat.replace(mboundView21.getResources().getString(StringResourceIds.app_booking_booking_code), "[PARTNER]",
                    partner) : null;
            if ((dirtyFlags & 0x10000000000L) != 0) {
                customerServiceByText = StringFormat.replace(mboundView24.getResources().getString(StringResourceIds.app_booking_customer_service_by),
                        "[PARTNER]", partner);
            }
            else {
                customerServiceByText = null;
            }
        }
        else {
            customerServiceByText = null;
            bookingCodeText = null;
        }

        // True for an order change, a new date format or full invalidation; it controls both the
        // date fallbacks and the update of the two date views.
        boolean datesChanged = (dirtyFlags & 0xc8L) != 0;
        String checkInDisplayText;
        if (datesChanged) {
            // A missing date shows as an empty string instead of keeping the old text.
            if (!hasCheckOut) {
                checkOutText = "";
            }
            checkInDisplayText = !hasCheckIn ? "" : checkInText;
        }
        else {
            checkInDisplayText = null;
            checkOutText = null;
        }
        // Debug builds show a fixed support description instead of naming the provider.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (debug) {
                customerSupportText = mboundView24.getResources().getString(StringResourceIds.app_customer_support_description);
            }
            else {
                customerSupportText = customerServiceByText;
            }
        }

        // Updates the order-driven views: buttons, status panel, prices, texts and the two cards.
        // The status panel receives its status here and is executed at the end of this method.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.receiptButton.setVisibility(receiptVisibility);
            this.offerButton.setVisibility(offerVisibility);
            // Hides the panel's root view along with mboundView10 and mboundView9 when the status
            // is other.
            this.summaryPanel.getRoot().setVisibility(statusVisibility);
            this.summaryPanel.setStatus(status);
            this.mboundView10.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, guestsText);
            this.mboundView21.setVisibility(reservationVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, bookingCodeText);
            this.mboundView22.setVisibility(reservationVisibility);
            TextViewBindingAdapter.setText(this.mboundView22, reservationId);
            this.mboundView23.setVisibility(reservationVisibility);
            TextViewBindingAdapter.setText(this.mboundView24, customerSupportText);
            TextViewBindingAdapter.setText(this.mboundView27, cancellationText);
            TextViewBindingAdapter.setText(this.mboundView5, yourTripText);
            this.mboundView9.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.priceLabel, priceLabelValue);
            TextViewBindingAdapter.setText(this.priceText, priceValue);
            TextViewBindingAdapter.setText(this.travelPriceLabel, travelPriceLabelValue);
            TextViewBindingAdapter.setText(this.travelPriceText, travelPriceValue);
            this.imageCard.setImageUrl(imageUrl);
            // Passes the order itself, which may be null.
            this.detailsCard.bindOrder(order);
        }
        // The review button follows the view model as well as the order, so it uses 0xc4.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.reviewButton.setVisibility(reviewVisibility);
        }
        // Only a loading change, a new view model or full invalidation touches the indicator and
        // content visibility.
        if ((dirtyFlags & 0x86L) != 0) {
            this.mboundView1.setVisibility(loadingVisibility);
            this.svContent.setVisibility(contentVisibility);
        }
        // Applies the visibility of both policy groups; every view in a group gets the same value.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView25.setVisibility(cancellationVisibility);
            this.mboundView26.setVisibility(cancellationVisibility);
            this.mboundView27.setVisibility(cancellationVisibility);
            this.mboundView29.setVisibility(termsVisibility);
            this.mboundView30.setVisibility(termsVisibility);
            this.cancellationPolicyList.setVisibility(cancellationVisibility);
            this.termsList.setVisibility(termsVisibility);
        }
        // The listeners are final, so setting them once on full invalidation is enough; they read
        // the view model at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.checkInDate.setOnClickListener(mCallback11);
            this.checkInLabel.setOnClickListener(mCallback10);
            this.checkOutDate.setOnClickListener(mCallback12);
            this.checkOutLabel.setOnClickListener(mCallback13);
        }
        if (datesChanged) {
            TextViewBindingAdapter.setText(this.checkInDate, checkInDisplayText);
            TextViewBindingAdapter.setText(this.checkOutDate, checkOutText);
        }
        // Runs the included panel's pending bindings after this pass, so it sees the status set
        // above.
        executeBindingsOn(summaryPanel);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mOrderViewModel at click time, so a later setOrderViewModel takes effect without
        // rebinding the listeners, and a null view model makes the click do nothing. Ids 1 and 3
        // both call trackOpenCheckIn, ids 2 and 4 call trackOpenCheckOut, and any other id is
        // ignored.
        switch(sourceId) {
            case 1: {
                OrderViewModel orderViewModel = mOrderViewModel;
                if (orderViewModel != null) {
                    orderViewModel.trackOpenCheckIn();
                }
                break;
            }
            case 2: {
                OrderViewModel orderViewModel = mOrderViewModel;
                if (orderViewModel != null) {
                    orderViewModel.trackOpenCheckOut();
                }
                break;
            }
            case 3: {
                OrderViewModel orderViewModel = mOrderViewModel;
                if (orderViewModel != null) {
                    orderViewModel.trackOpenCheckIn();
                }
                break;
            }
            case 4: {
                OrderViewModel orderViewModel = mOrderViewModel;
                if (orderViewModel != null) {
                    orderViewModel.trackOpenCheckOut();
                }
                break;
            }
        }
    }
}
