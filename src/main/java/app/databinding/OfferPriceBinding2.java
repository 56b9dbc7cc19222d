/*
 * Fills the price block of an offer details screen from five variables: a date format, a details
 * item, an availability flag, a price-hidden flag and a details view model. Each setter stores its
 * value, ORs in its own dirty bit and requests a pass. executeBindings takes and clears the bits,
 * recomputes only values whose inputs are marked, and writes them to the guests title, an
 * offer-only text, the availability badge and the dates text. The view model is observed through
 * local field slot 0 and is read only when the dates view is clicked, which ClickHandler routes to
 * onClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.details2.OfferDetailsFormatter;
import app.feed.model.DetailsItem;

import com.teldevo.data.models.details.OfferDetails;
import com.teldevo.shared.common.model.guests.Guests;
import com.teldevo.shared.common.search.SearchParams;
import com.teldevo.ui.screens.details.DetailsBaseViewModel;

import java.text.SimpleDateFormat;

public class OfferPriceBinding2 extends PropertyInfoBinding implements listeners.ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public OfferPriceBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped; the superclass receives indexes 4, 0, 2 and 3, and index 1 stays
        // private here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OfferPriceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one observed field slot, which setViewModel fills with the view
        // model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.tvCarDetailsTitle.setTag(null);
        this.llOfferPrice.setTag(null);
        // This text view has no superclass field; it is only shown or hidden together with the
        // dates text.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAvailability.setTag(null);
        this.tvDates.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new listeners.ClickHandler(this, 1);
        // The click callback must exist before this call, because the first pass attaches it to
        // the dates view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this bit alone makes a pass
                // compute every value and attach the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false. A value of the wrong type throws ClassCastException, and a null
     * for either Boolean id throws NullPointerException when it is unboxed for the boolean setter.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setDateFormat((java.text.SimpleDateFormat) variable);
        }
        else if (30 == variableId) {
            setDetailsModel((app.feed.model.DetailsItem) variable);
        }
        else if (23 == variableId) {
            setAvailable((java.lang.Boolean) variable);
        }
        else if (59 == variableId) {
            setViewModel((DetailsBaseViewModel) variable);
        }
        else if (27 == variableId) {
            setPriceHidden((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 appears only in the 0x2a mask, so a new format recomputes just the search params and
     * the dates text.
     */
    @Override
    public void setDateFormat(@Nullable java.text.SimpleDateFormat DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds the 0x34 and 0x36 masks, so the badge colors, text and visibility are redone.
     */
    @Override
    public void setAvailable(boolean Available) {
        this.mAvailable = Available;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Uses the same masks as available, since both flags are inputs to every availability helper.
     */
    @Override
    public void setPriceHidden(boolean priceHidden) {
        this.mPriceHidden = priceHidden;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in the 0x22, 0x2a and 0x36 masks, so a new model redoes the guests title, offer
     * visibility, dates and availability text, but not the badge colors.
     */
    @Override
    public void setDetailsModel(@Nullable app.feed.model.DetailsItem detailsModel) {
        this.mModel = detailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Slot 0 is re-registered on the new view model, dropping the listener on any previous one, so
     * only the current view model's changes reach onFieldChange.
     */
    @Override
    public void setViewModel(@Nullable DetailsBaseViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mPresenter = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onPresenterChanged((DetailsBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(DetailsBaseViewModel Presenter, int fieldId) {
        switch (fieldId) {
            // A change reported with field id 0 marks the view model bit and returns true, which
            // makes the superclass schedule another pass; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a setter that runs during this pass
        // mark the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works on one consistent set of
        // inputs.
        DetailsItem model = mModel;
        boolean available = mAvailable;
        SimpleDateFormat dateFormat = mDateFormat;
        boolean priceHidden = mPriceHidden;
        Guests modelGuests = null;
        boolean modelHasOffer = false;
        int offerVisibility = 0;
        java.lang.String modelGuestsLabel = null;
        SearchParams modelOfferSearchParams = null;
        int availabilityBackgroundColor = 0;
        int availabilityTextColor = 0;
        java.lang.String availabilityText = null;
        int availabilityVisibility = 0;
        java.lang.String datesText = null;
        // Guests default to visible; the branch below switches them to GONE.
        int guestsVisibility = android.view.View.VISIBLE;

        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                OfferDetails modelOfferModel = null;
                if (model != null) {
                    // read model.offerModel
                    modelOfferModel = model.getOfferDetails();
                    // read model.guests
                    modelGuests = model.getGuests();
                }
                modelHasOffer = modelOfferModel != null;
                modelGuestsLabel = OfferDetailsFormatter.getGuestsLabel(modelGuests);
                // The 0x80 or 0x40 bit records which branch was taken; 0x80 is what lets
                // guestsVisible become true below.
                if (modelHasOffer) {
                        dirtyFlags |= 0x880L;
                }
                else {
                        dirtyFlags |= 0x440L;
                }
                offerVisibility = modelHasOffer ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Search params are needed only for the dates text, whose mask is 0x2a.
            if ((dirtyFlags & 0x2aL) != 0 && model != null) {
                // read model.offerSearchParams
                modelOfferSearchParams = model.getOfferSearchParams();
            }
        }
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x34L) != 0) {
                // The colors depend only on priceHidden and available, so a model change alone
                // (0x2) skips them.
                availabilityBackgroundColor = OfferDetailsFormatter.getSuperLightColor(getRoot().getContext(), priceHidden, available);
                availabilityTextColor = OfferDetailsFormatter.getNormalColor(getRoot().getContext(), priceHidden, available);
            }
            // The availability text also takes the model; a null result hides the badge and a
            // non-null one shows it.
            availabilityText = OfferDetailsFormatter.getAvailabilityText(getRoot().getContext(), model, priceHidden, available);
            boolean hasAvailabilityText = availabilityText != null;
            if (hasAvailabilityText) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            availabilityVisibility = hasAvailabilityText ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            datesText = OfferDetailsFormatter.getDatesText(getRoot().getContext(), dateFormat, modelOfferSearchParams);
        }
        // guests are shown only for an offer that has guests
        boolean guestsVisible = (dirtyFlags & 0x80L) != 0 && modelGuests != null;
        // Example: a model with an offer and non-null guests sets 0x80, so guestsVisible is true
        // and the title stays VISIBLE. A model without an offer, or with null guests, ends GONE.
        // The guests label is still computed in both cases.
        if ((dirtyFlags & 0x22L) != 0) {
            if (!modelHasOffer) {
                guestsVisible = false;
            }
            if (guestsVisible) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if (!guestsVisible) {
                guestsVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.tvCarDetailsTitle.setVisibility(guestsVisibility);
            TextViewBindingAdapter.setText(this.tvCarDetailsTitle, modelGuestsLabel);
            this.mboundView1.setVisibility(offerVisibility);
            this.tvDates.setVisibility(offerVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // setBackgroundTintList exists from API 21, so older devices keep the default badge
            // background while still getting the text color.
            if (getBuildSdkInt() >= 21) {
                this.tvAvailability.setBackgroundTintList(Converters.convertColorToColorStateList(availabilityBackgroundColor));
            }
            this.tvAvailability.setTextColor(availabilityTextColor);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            TextViewBindingAdapter.setText(this.tvAvailability, availabilityText);
            this.tvAvailability.setVisibility(availabilityVisibility);
        }
        // Only the full-invalidation bit attaches the listener, so it is set once per
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvDates.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.tvDates, datesText);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
            DetailsItem model = mModel;
            // The latest model and view model are read at click time. With no view model set the
            // click does nothing, and sourceId is not checked because this binding has one
            // callback.
            DetailsBaseViewModel presenter = mPresenter;
        if (presenter != null) {
            presenter.onDatesClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: presenter
        0x2L: model
        0x4L: available
        0x8L: dateFormat
        0x10L: priceHidden
        0x20L: null
        0x40L / 0x80L: model has no offer / has an offer (guests check)
        0x100L / 0x200L: guests hidden / shown
        0x400L / 0x800L: model has no offer / has an offer
        0x1000L / 0x2000L: availability text missing / present
    flag mapping end*/
}
