/*
 * Binds a cancellation review view model and a date format to the review screen: booking title,
 * location, stay dates, guests text, message and reason texts, a submit button and a loading
 * indicator. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes only the values
 * whose inputs changed, and writes them to the views. The view model is observed in slot 1 and its
 * submission-loading flag in slot 0. Clicks on the policy text and the submit button go through
 * _internalCallbackOnClick to whichever view model is current at click time.
 */
package app.databinding;

import app.generated.callback.OnClickListener;
import app.resources2.ViewIds;

import app.ui.common.OrderFormatter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.common.model.orders.Order;
import com.teldevo.shared.common.model.orders.OrderCancellationForm;
import com.teldevo.shared.common.model.orders.OrderGuests;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.cancellation.steps.CancellationReviewStepViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements OnClickListener.Listener so that both click listeners call back into
 * _internalCallbackOnClick with their own source id.
 */
public class CancellationReviewStepBinding extends CancellationReviewBinding implements OnClickListener.Listener {

    /**
     * Created with source ids 1 and 2. _internalCallbackOnClick switches on the same ids, so the two must stay
     * in step.
     */
    private final android.view.View.OnClickListener mClickListener1;
    private final android.view.View.OnClickListener mClickListener2;

    /**
     * The layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots in the array built by
     * mapBindings; they take slots 12 to 20, after the bound views in slots 0 to 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.container_reasons, 12);
        sViewsWithIds.put(ViewIds.iv_image, 13);
        sViewsWithIds.put(ViewIds.barrier_top_info, 14);
        sViewsWithIds.put(ViewIds.v_divider_info, 15);
        sViewsWithIds.put(ViewIds.v_divider_reason, 16);
        sViewsWithIds.put(ViewIds.tv_reason_title, 17);
        sViewsWithIds.put(ViewIds.container_bottom_button, 18);
        sViewsWithIds.put(ViewIds.appbar, 19);
        sViewsWithIds.put(ViewIds.toolbar, 20);
    }

    /**
     * Bits: 0x1 loading flag changed, 0x2 view model changed, 0x4 date format changed, 0x8 full
     * rebind. Higher bits are only set on the local copy inside executeBindings, to record which
     * branch a condition took.
     */
    private long mDirtyFlags;

    public CancellationReviewStepBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 21 is the size of the bindings array, one entry per mapped view, indexes 0 to 20.
        this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CancellationReviewStepBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        // 2 is the number of observable slots (0 for the loading flag, 1 for the view model),
        // matching the cases in onFieldChange. Each array index must match the one in
        // sViewsWithIds or the layout tag, or the cast or the view will be wrong.
        super(
                bindingComponent,
                root,
                2,
                (AppBarLayout) bindings[19],
                (AppCompatButton) bindings[10],
                (Barrier) bindings[14],
                (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[18],
                (ConstraintLayout) bindings[12],
                (AppCompatImageView) bindings[13],
                (LoadingDotsView) bindings[11],
                (Toolbar) bindings[20],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[17],
                (View) bindings[15],
                (View) bindings[7],
                (View) bindings[16]
        );
        // Marks everything dirty until invalidateAll below narrows it to the full-rebind bit 0x8.
        mDirtyFlags = -1L;
        // The tags on bound views were only needed by mapBindings to find them and are reset to
        // null.
        bSubmit.setTag(null);
        policyText.setTag(null);
        infoButton.setTag(null);
        ivLoading.setTag(null);
        snackbarContainer.setTag(null);
        reasonText.setTag(null);
        tvBookingDates.setTag(null);
        tvBookingDetails.setTag(null);
        tvBookingGuests.setTag(null);
        tvBookingLocation.setTag(null);
        tvBookingTitle.setTag(null);
        tvMessage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Source id 1 is attached to policyText and id 2 to bSubmit in executeBindings, under the
        // 0x8 bit only.
        this.mClickListener1 = new OnClickListener(this, 1);
        this.mClickListener2 = new OnClickListener(this, 2);
        // Schedules the first full bind; 0x8 is the only bit that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x8 from invalidateAll, means executeBindings still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but every mask tested in executeBindings (0xf, 0xa, 0xb, 0xe, 0x8)
            // contains it, so each view is refreshed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Returning true tells the base class a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot that updateRegistration used for that object.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubmissionLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((CancellationReviewStepViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubmissionLoading(ObservableBoolean submissionLoading, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other fieldId is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls only in the 0xf and 0xb masks, so a loading toggle refreshes just
                // the submit button's enabled state and the loading indicator.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CancellationReviewStepViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 falls in the 0xa, 0xb and 0xe masks, so a view model change refreshes
                // every bound view except the click listeners.
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 59 and 7 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable is not part of this layout.
        boolean flag = true;
        if (59 == variableId) {
            setViewModel((CancellationReviewStepViewModel) variable);
        }
        else if (7 == variableId) {
            setDateFormat((SimpleDateFormat) variable);
        }
        else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setDateFormat(@Nullable SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
        synchronized (this) {
            // Bit 0x4 falls only in the 0xe mask: a new format re-reads the order and rewrites the
            // stay dates text, leaving the other views as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CancellationReviewStepViewModel viewModel) {
        // Moves the slot 1 observer from the previous view model to this one so onChangeViewModel
        // fires for the new instance; passing null only drops the observer.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and schedules another pass instead of being lost.
            DirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String messageViewModelMessageText = null;
        ObservableBoolean viewModelSubmissionLoading = null;
        String formatGuestsBookingGuests = null;
        OrderCancellationForm viewModelCancellationForm = null;
        boolean notSubmissionLoading = false;
        boolean submissionLoading = false;
        boolean submitEnabled = false;
        int loadingVisibility = 0;
        int messageVisibility = 0;
        int guestsVisibility = 0;
        int datesVisibility = 0;
        CancellationReviewStepViewModel viewModel = this.viewModel;
        String viewModelSelectedReasonLabel = null;
        SimpleDateFormat dateFormat = this.dateFormat;
        boolean isEmpty = false;
        Order booking = null;
        OrderGuests bookingGuests = null;
        String guestsText = null;
        String bookingTitle = null;
        Date bookingCheckIn = null;
        Date bookingCheckOut = null;
        String formatStayViewGetContextBooking = null;
        OrderCancellationForm.SubmitButton viewModelCancellationFormSubmitButton = null;
        String submitButtonLabel = null;
        String bookingFullLocationTrail = null;
        boolean bookingGuestsNotNull = false;
        boolean bookingCheckInNotNull = false;
        boolean bookingCheckOutNotNull = false;
        boolean bookingDatesComplete = false;
        // Example: after setViewModel only 0x2 is set, so the 0xa, 0xe and 0xb blocks below all
        // run; after a date format change (0x4) only the 0xe block runs.
        if ((DirtyFlags & 0xfL) != 0) {
            if ((DirtyFlags & 0xaL) != 0) {
                messageViewModelMessageText = viewModel != null ? viewModel.getMessageText() : null;
                viewModelSelectedReasonLabel = viewModel != null ? viewModel.getSelectedReasonLabel() : null;
                viewModelCancellationForm = viewModel != null ? viewModel.getCancellationForm() : null;
                isEmpty = TextUtils.isEmpty(messageViewModelMessageText);
                if ((DirtyFlags & 0xaL) != 0) {
                    // 0x10 and 0x20 mark a non-empty or empty message; like the other high bits
                    // they exist only in this local copy.
                    DirtyFlags = isEmpty ? (DirtyFlags|32L) : (DirtyFlags|0x10L);
                }
                viewModelCancellationFormSubmitButton = viewModelCancellationForm != null ? viewModelCancellationForm.getSubmitButton() : null;
                messageVisibility = isEmpty ? View.GONE : View.VISIBLE;
                submitButtonLabel = viewModelCancellationFormSubmitButton != null ? viewModelCancellationFormSubmitButton.getLabel() : null;
            }
            // The order is read under 0xe rather than 0xa because the stay text also depends on
            // dateFormat.
            if ((DirtyFlags & 0xeL) != 0) {
                booking = viewModel != null ? viewModel.getOrder() : null;
                if ((DirtyFlags & 0xaL) != 0) {
                    bookingGuests = booking != null ? booking.getGuests() : null;
                    bookingTitle = booking != null ? booking.getTitle() : null;
                    bookingCheckIn = booking != null ? booking.getCheckIn() : null;
                    bookingFullLocationTrail = booking != null ? booking.getFullLocationTrail() : null;
                    bookingGuestsNotNull = bookingGuests != null;
                    bookingCheckInNotNull = bookingCheckIn != null;
                    if ((DirtyFlags & 0xaL) != 0) {
                        // 0x8000 (inside 0x28000) marks guests as present, which is the only case
                        // in which formatGuests runs below; 0x4000 marks them absent.
                        DirtyFlags = bookingGuestsNotNull ? (DirtyFlags|0x28000L) : (DirtyFlags|0x14000L);
                    }
                    if ((DirtyFlags & 0xaL) != 0) {
                        // 0x200 marks a known check-in, the only case in which check-out is read
                        // below.
                        DirtyFlags = bookingCheckInNotNull ? (DirtyFlags|0x200L) : (DirtyFlags|0x100L);
                    }
                    guestsVisibility = bookingGuestsNotNull ? View.VISIBLE : View.GONE;
                }
            }
            if ((DirtyFlags & 0xbL) != 0) {
                viewModelSubmissionLoading = viewModel != null ? viewModel.getSubmissionLoading() : null;
                // Moves the slot 0 observer to the current view model's loading flag so a later
                // toggle reaches onChangeViewModelSubmissionLoading.
                updateRegistration(0, viewModelSubmissionLoading);
                // A missing flag or view model counts as not loading.
                submissionLoading = viewModelSubmissionLoading != null ? viewModelSubmissionLoading.get() : false;
                if ((DirtyFlags & 0xbL) != 0) {
                    DirtyFlags = submissionLoading ? (DirtyFlags|0x800L) : (DirtyFlags|0x400L);
                }
                loadingVisibility = submissionLoading ? View.VISIBLE : View.GONE;
                notSubmissionLoading = !submissionLoading;
                if ((DirtyFlags & 0xbL) != 0) {
                    // 0x80 records not loading, the only case in which the form's submit button
                    // state is read below.
                    DirtyFlags = notSubmissionLoading ? (DirtyFlags|0x80L) : (DirtyFlags|0x40L);
                }
            }
        }
        if ((DirtyFlags & 0xeL) != 0) {
            // booking may be null here when there is no view model or no order; it is passed to
            // formatStay as it is.
            formatStayViewGetContextBooking = OrderFormatter.formatStay(getRoot().getContext(), booking, dateFormat);
        }
        // The form is read again because a loading-only change (0x1) skips the 0xa block above,
        // leaving viewModelCancellationForm null while 0x80 can still be set.
        if ((DirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                viewModelCancellationForm = viewModel.getCancellationForm();
            }
            if (viewModelCancellationForm != null) {
                viewModelCancellationFormSubmitButton = viewModelCancellationForm.getSubmitButton();
            }
            // A missing form or button leaves submitEnabled true; only isDisabled() returning true
            // turns it off.
            submitEnabled = !(viewModelCancellationFormSubmitButton != null ? viewModelCancellationFormSubmitButton.isDisabled() : false);
        }
        if ((DirtyFlags & 0x200L) != 0) {
            // Example: check-in present sets 0x200 and check-out is read; with check-in null,
            // check-out stays null and bookingDatesComplete ends up false.
            bookingCheckOut = booking != null ? booking.getCheckOut() : null;
            bookingCheckOutNotNull = bookingCheckOut != null;
        }
        if ((DirtyFlags & 0x8000L) != 0) {
            formatGuestsBookingGuests = OrderFormatter.formatGuests(getRoot().getContext(), bookingGuests);
        }
        // Forces the button off while loading. When 0xb is clear this value is never applied,
        // because the write below also requires 0xb.
        if ((DirtyFlags & 0xbL) == 0 || !notSubmissionLoading) {
            submitEnabled = false;
        }
        if ((DirtyFlags & 0xaL) != 0) {
            // dates are only shown when both check-in and check-out are known
            bookingDatesComplete = bookingCheckInNotNull ? bookingCheckOutNotNull : false;
            // Without guests the text becomes an empty string, not null.
            guestsText = bookingGuestsNotNull ? formatGuestsBookingGuests : "";
            if ((DirtyFlags & 0xaL) != 0) {
                DirtyFlags = bookingDatesComplete ? (DirtyFlags|0x2000L) : (DirtyFlags|0x1000L);
            }
            datesVisibility = bookingDatesComplete ? View.VISIBLE : View.GONE;
        }
        if ((DirtyFlags & 0xbL) != 0) {
            // Example: with a view model, not loading, and a form button that is not disabled, the
            // button is enabled and the indicator is GONE; while loading, the button is disabled
            // and the indicator is VISIBLE.
            bSubmit.setEnabled(submitEnabled);
            ivLoading.setVisibility(loadingVisibility);
        }
        if ((DirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(bSubmit, submitButtonLabel);
            tvBookingDates.setVisibility(datesVisibility);
            // infoButton shows the formatted guests text and is hidden when the order has no
            // guests.
            infoButton.setVisibility(guestsVisibility);
            TextViewBindingAdapter.setText(infoButton, guestsText);
            TextViewBindingAdapter.setText(tvBookingLocation, bookingFullLocationTrail);
            // One value controls three views: tvBookingDetails, tvBookingGuests and reasonText are
            // all hidden when the message text is null or empty.
            tvBookingDetails.setVisibility(messageVisibility);
            TextViewBindingAdapter.setText(tvBookingDetails, messageViewModelMessageText);
            tvBookingGuests.setVisibility(messageVisibility);
            TextViewBindingAdapter.setText(tvBookingTitle, bookingTitle);
            TextViewBindingAdapter.setText(tvMessage, viewModelSelectedReasonLabel);
            reasonText.setVisibility(messageVisibility);
        }
        // The listeners are fixed objects created in the constructor, so they are attached only on
        // a full rebind.
        if ((DirtyFlags & 0x8L) != 0) {
            bSubmit.setOnClickListener(mClickListener2);
            policyText.setOnClickListener(mClickListener1);
        }
        if ((DirtyFlags & 0xeL) != 0) {
            // Runs for a date format change as well as a view model change, unlike the writes in
            // the 0xa block.
            TextViewBindingAdapter.setText(tvBookingDates, formatStayViewGetContextBooking);
        }
    }

    /**
     * Both cases read the view model when the click happens and do nothing if none is set; any
     * other source id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                CancellationReviewStepViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openCancellationPolicy();
                }
                break;
            }
            case 2: {
                CancellationReviewStepViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.retrySubmission();
                }
                break;
            }
        }
    }
}
