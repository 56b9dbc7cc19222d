/*
 * Drives the visibility, text and click handling of a details header spread over several root
 * views from four variables: a DetailsItem, an availability flag, a price-hidden flag and a
 * DetailsBaseViewModel. Each setter stores its value in a parent field, sets one dirty bit (view
 * model 0x1, item 0x2, available 0x4, price-hidden 0x8; 0x10 is full invalidation) and requests a
 * rebind. executeBindings takes a snapshot of the bits and recomputes only the views whose masks
 * they hit. The view model is read only when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.model.DetailsItem;
import app.resources.ColorRes2;
import app.resources.StringResourceIds;

import com.teldevo.shared.common.errors.exceptions.LocalizedException;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.details.DetailsBaseViewModel;

import listeners.ClickHandler;

public class OfferDetailsBindingImpl extends DetailsHeaderBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LoadingDotsView mboundView7;

    public OfferDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private OfferDetailsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // One observed local field, index 0, which setViewModel uses; slots 1 and 2 are handed to
        // the parent.
        super(bindingComponent, roots[0], 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 is kept as mboundView1; slots 3 to 7 follow under matching names.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LoadingDotsView) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // The binding is attached to every top-level view in the roots array, not only to the
        // first one.
        setRootTag(roots);
        // Each handler pairs this callback with a source id that onClick switches on: mCallback1
        // carries 3, mCallback3 carries 1, mCallback4 carries 2 and mCallback2 carries 4. Every id
        // leads to the same action, so the pairing changes nothing visible.
        mCallback1 = new ClickHandler(this, 3);
        mCallback3 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 2);
        mCallback2 = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask tested in executeBindings includes 0x10, so all
                // views are recomputed and the click listeners are attached again.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each variable id to its setter and returns false for an unknown id. The boolean
        // casts unbox, so a null value throws NullPointerException and a non-Boolean value throws
        // ClassCastException.
        boolean variableSet = true;
        if (30 == variableId) {
            setDetailsModel((DetailsItem) variable);
        }
        else if (23 == variableId) {
            setAvailable((boolean) variable);
        }
        else if (59 == variableId) {
            setViewModel((DetailsBaseViewModel) variable);
        }
        else if (27 == variableId) {
            setPriceHidden((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvailable(boolean Available) {
        // The availability flag is stored in the parent's selected field; bit 0x4 appears only in
        // mask 0x14, so it changes only the subtitle's text and colour.
        this.selected = Available;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setPriceHidden(boolean PriceHidden) {
        // Stored in the parent's expanded field; bit 0x8 reaches the loading dots and the
        // subtitle's visibility through mask 0x1a.
        this.expanded = PriceHidden;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setDetailsModel(@Nullable DetailsItem DetailsModel) {
        // Stored in item; bit 0x2 is in both masks 0x12 and 0x1a, so a new item recomputes every
        // visibility but not the availability text.
        this.item = DetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setViewModel(@Nullable DetailsBaseViewModel ViewModel) {
        // Registers the view model as observed local field 0, replacing any earlier registration,
        // so its changes come back through onFieldChange. Bit 0x1 is in no mask of
        // executeBindings, so a new view model redraws nothing and is used only by onClick.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((DetailsBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(DetailsBaseViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty and reports a change; any other field id
        // returns false.
        switch (fieldId) {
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
        // The bits are read and cleared together under the lock, so a setter running during this
        // bind sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals. Later branches overwrite these locals, for
        // example priceHidden, and never the fields.
        DetailsItem detailsModel = item;
        boolean available = selected;
        boolean priceHidden = expanded;
        // 0 equals View.VISIBLE, so the subtitle stays visible unless a later step sets it to
        // GONE.
        int subtitleVisibility = 0;
        LocalizedException detailsModelGetError;
        boolean hasError;
        boolean missingListing;
        // On item, price-hidden or full-invalidation passes, this decides whether the listing is
        // missing and, when the item itself changed, whether it carries an error.
        if ((dirtyFlags & 0x1aL) != 0) {
            long detailsModelFlags = dirtyFlags & 0x12L;
            if (detailsModelFlags != 0) {
                if (detailsModel != null) {
                    detailsModelGetError = detailsModel.getDetailsError();
                }
                else {
                    // A null item counts as having no error here; the missing-listing test below
                    // still catches it.
                    detailsModelGetError = null;
                }
                hasError = detailsModelGetError != null;
                if (detailsModelFlags != 0) {
                    if (hasError) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            else {
                detailsModelGetError = null;
                // On a price-hidden-only pass the error is not read here; the listing-present
                // branch further down reads it.
                hasError = false;
            }
            // The listing counts as missing for a null item and for an item without offer details
            // alike.
            missingListing = (detailsModel != null ? detailsModel.getOfferDetails() : null) == null;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (missingListing) {
                        // 0x20000000 records that a listing is present, which gates the error read
                        // below.
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        else {
            detailsModelGetError = null;
            missingListing = false;
            hasError = false;
        }
        long availableFlags = dirtyFlags & 0x14L;
        int availableTextColor;
        String availableText;
        if (availableFlags != 0) {
            if (availableFlags != 0) {
                dirtyFlags |= available ? 0x10001000L : 0x8000800L;
            }
            // Example: available true shows the available string in the success colour; false
            // shows the no-offer alert message in the error colour.
            availableText = this.subtitle.getResources().getString(
                    available ? StringResourceIds.app_details_property_available : StringResourceIds.app_details_no_offer_alert_message);
            availableTextColor = getColorFromResource(this.subtitle,
                    available ? ColorRes2.success_normal : ColorRes2.error_normal);
        }
        else {
            availableText = null;
            availableTextColor = 0;
        }
        // the error is only read lazily once a listing is present
        if ((dirtyFlags & 0x20000000L) != 0) {
            // The item cannot be null here, because a null item always counts as a missing listing
            // and never sets 0x20000000.
            hasError = (detailsModel != null ? detailsModel.getDetailsError() : detailsModelGetError) != null;
            if ((dirtyFlags & 0x12L) != 0) {
                if (hasError) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        long listingFlags = dirtyFlags & 0x1aL;
        boolean listingUnavailable;
        if (listingFlags != 0) {
            // Example: a listing with an error gives true. A listing without an error gives false
            // and sets 0x8000 and 0x20, which gate the price check and the loading state.
            listingUnavailable = missingListing || hasError;
            if (listingFlags != 0) {
                dirtyFlags |= listingUnavailable ? 0x10040L : 0x8020L;
            }
        }
        else {
            listingUnavailable = false;
        }
        boolean hideOfferRows;
        boolean hideTitle;
        // hideOfferRows takes whether a price is loaded directly and hideTitle is its inverse. A null model gives
        // false.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (detailsModel != null) {
                hideOfferRows = detailsModel.getPriceInfo() != null;
            }
            else {
                hideOfferRows = false;
            }
            hideTitle = !hideOfferRows;
        }
        else {
            hideOfferRows = false;
            hideTitle = false;
        }
        long detailsFlags = dirtyFlags & 0x12L;
        boolean detailsUnavailable;
        int contentVisibility;
        if (detailsFlags != 0) {
            // This is the same test as above, made for the 0x12 passes (item changed or full
            // invalidation) that drive the content, the offer rows and the title.
            detailsUnavailable = missingListing || hasError;
            if (detailsFlags != 0) {
                dirtyFlags |= detailsUnavailable ? 0x400500L : 0x200280L;
            }
            // Slot 0 is hidden whenever the listing is missing or has an error.
            contentVisibility = detailsUnavailable ? View.GONE : View.VISIBLE;
        }
        else {
            detailsUnavailable = false;
            contentVisibility = 0;
        }
        boolean hideLoading;
        if ((dirtyFlags & 0x20L) != 0) {
            // When the listing is usable, the loading dots show only while the price is hidden.
            hideLoading = !priceHidden;
        }
        else {
            hideLoading = false;
        }
        long loadingFlags = dirtyFlags & 0x1aL;
        boolean hideSubtitle;
        int loadingVisibility;
        if (loadingFlags != 0) {
            // An unusable listing always hides both the dots and the subtitle. Otherwise the
            // subtitle follows hideTitle, which means it hides when the item has no price info.
            if (listingUnavailable) {
                hideLoading = true;
            }
            if (listingUnavailable) {
                hideSubtitle = true;
            }
            else {
                hideSubtitle = hideTitle;
            }
            if (loadingFlags != 0) {
                dirtyFlags |= hideLoading ? 0x100000000L : 0x80000000L;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= hideSubtitle ? 0x4000000L : 0x2000000L;
            }
            loadingVisibility = hideLoading ? View.GONE : View.VISIBLE;
        }
        else {
            hideSubtitle = false;
            loadingVisibility = 0;
        }
        if ((dirtyFlags & 0x280L) != 0) {
            if (detailsModel != null) {
                hideOfferRows = detailsModel.getPriceInfo() != null;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                hideTitle = !hideOfferRows;
            }
        }
        long offerFlags = dirtyFlags & 0x12L;
        int offerRowsVisibility;
        int titleVisibility;
        if (offerFlags != 0) {
            // A missing or failed listing hides the offer rows and the title together. Example: a
            // usable listing with price info gives offer rows GONE and the title VISIBLE; without
            // price info the offer rows are VISIBLE and the title is GONE.
            if (detailsUnavailable) {
                hideOfferRows = true;
            }
            if (detailsUnavailable) {
                hideTitle = true;
            }
            if (offerFlags != 0) {
                dirtyFlags |= hideOfferRows ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= hideTitle ? 0x4000L : 0x2000L;
            }
            offerRowsVisibility = hideOfferRows ? View.GONE : View.VISIBLE;
            titleVisibility = hideTitle ? View.GONE : View.VISIBLE;
        }
        else {
            offerRowsVisibility = 0;
            titleVisibility = 0;
        }
        long subtitleFlags = dirtyFlags & 0x1aL;
        if (subtitleFlags != 0) {
            // Forcing the local priceHidden lets one test cover both reasons to hide the subtitle.
            // Example: a usable listing with price info and the price not hidden keeps the
            // subtitle VISIBLE and the dots GONE.
            if (hideSubtitle) {
                priceHidden = true;
            }
            if (subtitleFlags != 0) {
                dirtyFlags |= priceHidden ? 0x40000L : 0x20000L;
            }
            if (priceHidden) {
                subtitleVisibility = View.GONE;
            }
        }
        // Each write uses the same mask as the computation of its value, so the 0 defaults from
        // the else branches are never applied.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView1.setVisibility(contentVisibility);
            this.mboundView3.setVisibility(offerRowsVisibility);
            this.mboundView4.setVisibility(offerRowsVisibility);
            this.title.setVisibility(titleVisibility);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers;
        // ordinary setter changes leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.title.setOnClickListener(mCallback3);
            this.subtitle.setOnClickListener(mCallback4);
        }
        // The slot 7 loading dots and the subtitle's visibility follow item and price-hidden
        // changes.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView7.setVisibility(loadingVisibility);
            this.subtitle.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only availability changes rewrite the subtitle's text and colour; its visibility is
            // decided separately above.
            TextViewBindingAdapter.setText(this.subtitle, availableText);
            this.subtitle.setTextColor(availableTextColor);
        }
    }
    // every click source forwards the current item to the view model
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Item and view model are read when the click arrives, so a click sees the latest values
        // set even if no rebind has run yet.
        DetailsItem detailsModel = item;
        DetailsBaseViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Ids 1 to 4 reach the view model only when it is non-null, and a null item is passed on
        // unchanged; any other id does nothing.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDetailsItemClick(detailsModel);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDetailsItemClick(detailsModel);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDetailsItemClick(detailsModel);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDetailsItemClick(detailsModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
