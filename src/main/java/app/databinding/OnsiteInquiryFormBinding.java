/*
 * Binds a form layout to a FormState held in dateRange and to an OnsiteInquiryViewModel. The
 * layout covers the offer title, image, price and rating, the check-in and check-out pickers, the
 * error text, two loading indicators, a ViewFlipper and the submit button. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, then recomputes and applies only the values whose masks match. Bit 0x10000
 * from invalidateAll matches every mask, so the first pass fills every view and attaches the
 * picker click listeners. Picker clicks reach _internalCallbackOnClick, which hands the current
 * dateRange to the view model.
 */
package app.databinding;

import app.resources2.ViewIds;

import app.callbacks.objects.ImageViewBindings;
import app.callbacks.objects.ViewFlipperBindings;
import app.config2.DataLoader;
import app.search.util.RatingFormatter;
import app.search.util.RequiredLabelFormatter;
import app.ui.common.PriceSpanFormatter;
import inquiry.form.FormState;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.data.models.OnsiteInquiryFormField;
import com.teldevo.shared.common.model.offers.Info;
import com.teldevo.shared.common.model.offers.Price;
import com.teldevo.shared.common.model.offers.ProviderOffer;
import com.teldevo.shared.common.model.offers.Rating;
import com.teldevo.ui.screens.inquiry.OnsiteInquiryViewModel;

import java.util.Date;

public class OnsiteInquiryFormBinding extends OnsiteInquiryBinding implements app.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 to 23 of the bindings array. These views carry no binding
     * expression, so mapBindings finds them by id rather than by tag. Slots 0 to 13 hold the bound
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.appbar, 14);
        sViewsWithIds.put(ViewIds.toolbar, 15);
        sViewsWithIds.put(ViewIds.g_left, 16);
        sViewsWithIds.put(ViewIds.g_right, 17);
        sViewsWithIds.put(ViewIds.w_header_container, 18);
        sViewsWithIds.put(ViewIds.rb_rating, 19);
        sViewsWithIds.put(ViewIds.w_dynamic_container, 20);
        sViewsWithIds.put(ViewIds.tv_terms, 21);
        sViewsWithIds.put(ViewIds.tv_data_legal_info, 22);
        sViewsWithIds.put(ViewIds.space2, 23);
    }

    /**
     * The ViewFlipper at slot 1 has no field in the base class, so it is kept here for
     * executeBindings to switch its displayed child.
     */
    private final android.widget.ViewFlipper mboundView1;
    /**
     * Created once in the constructor with source ids 1 and 2. Those ids are what
     * _internalCallbackOnClick switches on: 1 is set on the check-in picker and 2 on the check-out
     * picker.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x10000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 24-slot array, which the private constructor
     * casts into the base-class view fields.
     */
    public OnsiteInquiryFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OnsiteInquiryFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching ids 0 to 5 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.compose.ui.platform.ComposeView) bindings[19]
                , (android.widget.Space) bindings[23]
                , (androidx.appcompat.widget.Toolbar) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (com.teldevo.ui.views.DateSelectionView) bindings[9]
                , (com.teldevo.ui.views.DateSelectionView) bindings[10]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[18]
                , (com.teldevo.shared.view.android.LoadingDotsView) bindings[8]
                , (com.teldevo.shared.view.android.LoadingDotsView) bindings[13]
                , (android.widget.LinearLayout) bindings[6]
        );
        // Removes the tags mapBindings used to locate each bound view.
        this.submitButton.setTag(null);
        this.coordinator.setTag(null);
        this.offerImage.setTag(null);
        this.mboundView1 = (android.widget.ViewFlipper) bindings[1];
        this.mboundView1.setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.checkInPicker.setTag(null);
        this.checkOutPicker.setTag(null);
        this.offerContainer.setTag(null);
        this.loadingDotsTop.setTag(null);
        this.loadingDotsBottom.setTag(null);
        this.ratingContainer.setTag(null);
        // Links the root view to this binding object so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback9 = new app.generated.callback.OnClickListener(this, 1);
        mCallback10 = new app.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners exist, because the first executeBindings it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags. 0x10000 alone matches every mask in executeBindings,
        // so everything is recomputed.
        synchronized(this) {
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means views are out of date, including bits set after the last
            // executeBindings took its copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. Any other id returns false, so the caller knows this binding
        // does not hold that variable.
        if (17 == variableId) {
            setDateRange((FormState) variable);
        }
        else if (41 == variableId) {
            setProviderOffer((ProviderOffer) variable);
        }
        else if (47 == variableId) {
            setForm((DataLoader) variable);
        }
        else if (59 == variableId) {
            setViewModel((OnsiteInquiryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDateRange(FormState DateRange) {
        // Registering under local id 1 moves the change listener from the previous FormState to
        // this one, so its property changes arrive through onOfferFieldChanged.
        updateRegistration(1, DateRange);
        this.dateRange = DateRange;
        synchronized(this) {
            // Bit 0x2 is in every FormState-dependent mask, so a new FormState refreshes the
            // title, image, price, rating, both labels, both dates and the submit text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setProviderOffer(ProviderOffer ProviderOffer) {
        // Only stored: no bit is set, no rebind is requested, and executeBindings does not read
        // this value.
        this.providerOffer = ProviderOffer;
    }
    @Override
    public void setForm(DataLoader Form) {
        // Stored the same way as providerOffer; executeBindings does not read form either.
        this.form = Form;
    }
    public void setViewModel(OnsiteInquiryViewModel ViewModel) {
        // Local id 5 watches the view model object itself. The observables inside it are
        // registered separately during executeBindings, under ids 0, 2, 3 and 4.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 reaches every view-model mask and also the date masks, because the shown
            // dates are formatted by the view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 submitting, 1 dateRange, 2
        // errorMessage, 3 submitted, 4 offersLoading, 5 viewModel. Returning true tells the base
        // class a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onOfferFieldChanged((FormState) object, fieldId);
            case 2 :
                return onMessageChanged((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onSubmitChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onViewModelFieldChanged((OnsiteInquiryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // For these single-value observables, fieldId 0 is a change of the value itself; any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOfferFieldChanged(FormState FormState, int fieldId) {
        // Each FormState property id sets one bit, so only the views that depend on it refresh. Id
        // 0 sets 0x2, which refreshes everything built from the FormState. For example, id 10 sets
        // 0x800, which matches only mask 0x10822: checkIn is re-read, reformatted by the view
        // model and set on the check-in picker, and nothing else is touched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // Id 37 sets 0x100, which only the price mask 0x10102 contains. Id 35 (0x200) feeds
            // only the title, and id 45 (0x400) only the rating row.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageChanged(androidx.databinding.ObservableField ObservableCharSequence, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubmitChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelFieldChanged(OnsiteInquiryViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change arriving while views are being
        // written sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so every value in this pass comes from the same objects even
        // if a setter runs meanwhile.
        FormState dateRange = this.dateRange;
        OnsiteInquiryViewModel viewModel = this.viewModel;
        Date checkIn = null;
        Date checkOut = null;
        Float offerRatingStarValue = null;
        boolean hasRating = false;
        int ratingContainerVisibility = 0;
        String offerImageUrl = null;
        int offerContainerVisibility = 0;
        SpannableString offerPriceInfo = null;
        String offerTitle = null;
        CharSequence checkInLabel = null;
        CharSequence checkOutLabel = null;
        boolean viewModelIsSubmitting = false;
        int submittingVisibility = 0;
        boolean submitEnabled = false;
        String errorMessage = null;
        int errorVisibility = 0;
        int displayedChild = 0;
        String checkInDate = null;
        String checkOutDate = null;
        int offersLoadingVisibility = 0;
        String submitButtonLabel = null;

        // 0x17f22 is the union of all FormState-dependent masks below. It contains 0x20 because
        // the check-in and check-out dates must be re-read when the view model that formats them
        // changes.
        if ((dirtyFlags & 0x17f22L) != 0) {
            // Mask 0x10822 matches a new FormState, property id 10, a new view model or a full
            // invalidation. With no FormState, checkIn stays null.
            if ((dirtyFlags & 0x10822L) != 0 && dateRange != null) {
                checkIn = dateRange.getCheckIn();
            }
            if ((dirtyFlags & 0x10402L) != 0) {
                // A null FormState, Rating or star value all count as no rating. For example, a
                // star value of 4.5 gives hasRating true, a VISIBLE container and, later, the
                // formatted text.
                Rating offerRating = dateRange != null ? dateRange.getRating() : null;
                offerRatingStarValue = offerRating != null ? offerRating.getStarValue() : null;
                boolean noRating = offerRatingStarValue == null;
                hasRating = offerRatingStarValue != null;
                if ((dirtyFlags & 0x10402L) != 0) {
                    // These bits only record which branch was taken, on the local copy. The only
                    // one read later is 0x400000 (has rating), which decides whether
                    // RatingFormatter runs.
                    dirtyFlags |= noRating ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x10402L) != 0) {
                    dirtyFlags |= hasRating ? 0x400000L : 0x200000L;
                }
                // keeps the rating row's space while no rating is available
                ratingContainerVisibility = noRating ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x12022L) != 0 && dateRange != null) {
                checkOut = dateRange.getCheckOut();
            }
            if ((dirtyFlags & 0x11002L) != 0) {
                OnsiteInquiryFormField checkInField = dateRange != null ? dateRange.getCheckInField() : null;
                String checkInFieldLabel = checkInField != null ? checkInField.getFieldLabel() : null;
                // A missing FormState or field still reaches the formatter, with a null label, and
                // the picker receives whatever it returns.
                checkInLabel = RequiredLabelFormatter.withRequiredMarker(getRoot().getContext(), checkInFieldLabel);
            }
            if ((dirtyFlags & 0x10002L) != 0) {
                // With no FormState the offer container is GONE and the image loader receives a
                // null URL.
                boolean noOffer = dateRange == null;
                if ((dirtyFlags & 0x10002L) != 0) {
                    dirtyFlags |= noOffer ? 0x1000000L : 0x800000L;
                }
                offerImageUrl = dateRange != null ? dateRange.getImageUrl() : null;
                offerContainerVisibility = noOffer ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x10102L) != 0) {
                Price offerPrice = dateRange != null ? dateRange.getPrice() : null;
                Info offerPriceInfoModel = offerPrice != null ? offerPrice.getInfo() : null;
                // The price text is built from the price's Info. A missing FormState or Price
                // passes null to the formatter.
                offerPriceInfo = PriceSpanFormatter.durationText(getRoot().getContext(), offerPriceInfoModel);
            }
            if ((dirtyFlags & 0x14002L) != 0) {
                OnsiteInquiryFormField checkOutField = dateRange != null ? dateRange.getCheckOutField() : null;
                String checkOutFieldLabel = checkOutField != null ? checkOutField.getFieldLabel() : null;
                checkOutLabel = RequiredLabelFormatter.withRequiredMarker(getRoot().getContext(), checkOutFieldLabel);
            }
            if ((dirtyFlags & 0x10202L) != 0 && dateRange != null) {
                offerTitle = dateRange.getTitle();
            }
        }
        if ((dirtyFlags & 0x1a83fL) != 0) {
            if ((dirtyFlags & 0x18023L) != 0) {
                // Registered under local id 0, so a change to submitting calls onFlagChanged and
                // sets 0x1. When there is no view model, null is registered and the old listener
                // is dropped.
                ObservableBoolean isSubmitting = viewModel != null ? viewModel.submitting : null;
                updateRegistration(0, isSubmitting);
                if (isSubmitting != null) {
                    viewModelIsSubmitting = isSubmitting.get();
                }
                // 0x10021 covers the button's enabled state and the bottom dots, which depend only
                // on submitting. 0x18023 also covers the button text, which additionally needs the
                // FormState and its submit-button field (bits 0x2 and 0x8000).
                if ((dirtyFlags & 0x10021L) != 0) {
                    dirtyFlags |= viewModelIsSubmitting ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x18023L) != 0) {
                    // Bit 0x2000000 (not submitting) is what lets the later section read the
                    // submit-button label.
                    dirtyFlags |= viewModelIsSubmitting ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x10021L) != 0) {
                    submittingVisibility = viewModelIsSubmitting ? View.VISIBLE : View.GONE;
                    // While submitting, the button is disabled and the bottom dots show. With
                    // submitting false or no observable, the button is enabled and the dots are
                    // GONE.
                    submitEnabled = !viewModelIsSubmitting;
                }
            }
            if ((dirtyFlags & 0x10024L) != 0) {
                ObservableField errorMessageField = viewModel != null ? viewModel.errorMessage : null;
                updateRegistration(2, errorMessageField);
                if (errorMessageField != null) {
                    errorMessage = (String) errorMessageField.get();
                }
                // Only null hides the error text. A missing view model, a missing field or a null
                // value gives GONE, and any non-null string makes the text VISIBLE.
                boolean noErrorMessage = errorMessage == null;
                if ((dirtyFlags & 0x10024L) != 0) {
                    dirtyFlags |= noErrorMessage ? 0x40000000L : 0x20000000L;
                }
                errorVisibility = noErrorMessage ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x10028L) != 0) {
                ObservableBoolean submitted = viewModel != null ? viewModel.submitted : null;
                updateRegistration(3, submitted);
                if (submitted != null) {
                    // When submitted is true, the flipper shows child 1. When it is false or the
                    // observable is null, the flipper stays on child 0.
                    displayedChild = submitted.get() ? 1 : 0;
                }
                if ((dirtyFlags & 0x10028L) != 0) {
                    // Only records which child was chosen; nothing later reads these bits.
                    dirtyFlags |= displayedChild != 0 ? 0x100000000L : 0x80000000L;
                }
            }
            // checkIn was read under the same mask in the first section, so formatDate sees the
            // current date. With no view model, checkInDate stays null and the picker receives
            // null.
            if ((dirtyFlags & 0x10822L) != 0 && viewModel != null) {
                checkInDate = viewModel.formatDate(checkIn);
            }
            if ((dirtyFlags & 0x12022L) != 0 && viewModel != null) {
                checkOutDate = viewModel.formatDate(checkOut);
            }
            if ((dirtyFlags & 0x10030L) != 0) {
                ObservableBoolean offersLoading = viewModel != null ? viewModel.offersLoading : null;
                updateRegistration(4, offersLoading);
                // A missing view model or observable counts as not loading, so the top dots are
                // GONE.
                boolean loading = offersLoading != null && offersLoading.get();
                if ((dirtyFlags & 0x10030L) != 0) {
                    dirtyFlags |= loading ? 0x40000L : 0x20000L;
                }
                offersLoadingVisibility = loading ? View.VISIBLE : View.GONE;
            }
        }
        // the submit button label is only read while not submitting
        if ((dirtyFlags & 0x2000000L) != 0) {
            // With no FormState or no submit-button field, the label stays null and the button
            // text becomes null.
            OnsiteInquiryFormField submitButtonField = dateRange != null ? dateRange.getSubmitButton() : null;
            if (submitButtonField != null) {
                submitButtonLabel = submitButtonField.getFieldLabel();
            }
        }
        // 0x400000 is set only when the rating section ran and found a star value, so
        // RatingFormatter never receives null here.
        String formattedRating = (dirtyFlags & 0x400000L) != 0 ? RatingFormatter.format(offerRatingStarValue) : null;
        // With no rating the text is an empty string, while the container stays INVISIBLE.
        String offerRatingText = (dirtyFlags & 0x10402L) != 0 ? (hasRating ? formattedRating : "") : null;
        // Empty while submitting. Otherwise the text is the submit-button label, which may be
        // null.
        String submitButtonText = (dirtyFlags & 0x18023L) != 0 ? (viewModelIsSubmitting ? "" : submitButtonLabel) : null;

        // Each view is written only when its mask matched in this pass. Values computed for other
        // masks stay at their defaults and are never applied.
        if ((dirtyFlags & 0x10021L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
            this.loadingDotsBottom.setVisibility(submittingVisibility);
        }
        if ((dirtyFlags & 0x18023L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            ImageViewBindings.loadImage(this.offerImage, offerImageUrl);
            this.offerContainer.setVisibility(offerContainerVisibility);
        }
        if ((dirtyFlags & 0x10028L) != 0) {
            ViewFlipperBindings.setDisplayedChild(this.mboundView1, displayedChild);
        }
        if ((dirtyFlags & 0x10024L) != 0) {
            this.errorText.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, offerTitle);
        }
        if ((dirtyFlags & 0x10102L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, offerPriceInfo);
        }
        if ((dirtyFlags & 0x10402L) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, offerRatingText);
            this.ratingContainer.setVisibility(ratingContainerVisibility);
        }
        // The listeners never change, so they are attached only on a full invalidation, which the
        // constructor triggers.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.checkInPicker.setOnClickListener(mCallback9);
            this.checkOutPicker.setOnClickListener(mCallback10);
        }
        // Date and label use separate masks. A property change for a date leaves the label alone,
        // and the reverse.
        if ((dirtyFlags & 0x10822L) != 0) {
            this.checkInPicker.setDate(checkInDate);
        }
        if ((dirtyFlags & 0x11002L) != 0) {
            this.checkInPicker.setLabel(checkInLabel);
        }
        if ((dirtyFlags & 0x12022L) != 0) {
            this.checkOutPicker.setDate(checkOutDate);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            this.checkOutPicker.setLabel(checkOutLabel);
        }
        if ((dirtyFlags & 0x10030L) != 0) {
            this.loadingDotsTop.setVisibility(offersLoadingVisibility);
        }
    }

    // both date pickers open the calendar
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids pass the current dateRange, which may be null, to the same
        // onCalendarClick. A click before a view model is set does nothing.
        switch(sourceId) {
            case 1: {
                FormState dateRange = this.dateRange;
                OnsiteInquiryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCalendarClick(dateRange);
                }
                break;
            }
            case 2: {
                FormState dateRange = this.dateRange;
                OnsiteInquiryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCalendarClick(dateRange);
                }
                break;
            }
        }
    }
}
