/*
 * Binds a booking-not-found screen to a HelpBookingViewModel, so the title text and the submit
 * button label both follow whether the user is logged in. setState registers the model in
 * observable slot 0, stores it and sets bit 0x1. A change the model reports arrives through
 * onFieldChange and onModelChange and sets the same bit, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then rebuilds both texts when either
 * low bit was set.
 */
package app.databinding;

import app.resources2.ViewIds;
import app.resources.StringResourceIds;
import app.help2.BookingHelpText;
import app.help3.HelpBookingViewModel;

import android.content.res.Resources;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

public class BookingNotFoundBinding extends AppBarBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids to slots 3 to 7 of the bindings array; slots 0 to 2 hold views that
     * mapBindings locates by their binding tags instead.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        BookingNotFoundBinding.viewIds.put(ViewIds.container_reasons, 3);
        BookingNotFoundBinding.viewIds.put(ViewIds.tv_no_booking_title, 4);
        BookingNotFoundBinding.viewIds.put(ViewIds.container_bottom_button, 5);
        BookingNotFoundBinding.viewIds.put(ViewIds.appbar, 6);
        BookingNotFoundBinding.viewIds.put(ViewIds.toolbar, 7);
    }
    
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2, so a
     * new binding reports pending work until its first pass.
     */
    private long dirtyFlags = -1;
    
    public BookingNotFoundBinding(final DataBindingComponent bindingComponent, final View root) {
        // Eight slots cover the five ids above plus the root coordinator, the title and the submit
        // button at slots 0, 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, BookingNotFoundBinding.includedLayouts, BookingNotFoundBinding.viewIds));
    }
    
    private BookingNotFoundBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observable fields; slot 0 is the one setState registers the model
        // in.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[6], (AppCompatButton) bindings[2], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (Toolbar) bindings[7], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        // Clears the binding tags on the tag-located views once mapBindings has used them.
        this.submitButton.setTag(null);
        this.coordinator.setTag(null);
        this.title.setTag(null);
        // Tags the root view with this binding so DataBindingUtil can find the binding from the
        // view.
        this.setRootTag(root);
        // Schedules a first pass, so both texts are set even if setState is never called; with a
        // null state that pass shows the logged-out texts.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 0x2 alone is enough, because executeBindings tests 0x1
            // and 0x2 together.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0, the model registered by setState, is observed; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0: {
                return this.onModelChange((HelpBookingViewModel) object, fieldId);
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 59 is the only variable id this binding accepts, and setState reports the same id to
        // notifyPropertyChanged.
        if (59 == variableId) {
            this.setState((HelpBookingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private boolean onModelChange(final HelpBookingViewModel model, final int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and leaves the
        // texts as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setState(final HelpBookingViewModel state) {
        // Registers the new model in slot 0 so its later changes reach onFieldChange.
        this.updateRegistration(0, state);
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears under the lock, so a change that lands while the texts are being
            // built sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String submitButtonText = null;
        Spannable titleText = null;
        final HelpBookingViewModel state = this.state;
        final long stateFlags = dirtyFlags & 0x3L;
        if (stateFlags != 0L) {
            String userEmail = null;
            boolean loggedIn = false;
            // A null state leaves loggedIn false and the email null, which selects the logged-out
            // title and call to action.
            if (state != null) {
                userEmail = state.getUserEmail();
                loggedIn = state.isLoggedIn();
            }
            if (stateFlags != 0L) {
                dirtyFlags |= (loggedIn ? 8L : 4L);
            }
            titleText = BookingHelpText.buildNotFoundText(this.getRoot().getContext(), loggedIn, userEmail);
            Resources resource = this.submitButton.getResources();
            final int authRef = StringResourceIds.app_help_booking_not_found_auth_cta;
            final int noAuthRef = StringResourceIds.app_help_booking_not_found_no_auth_cta;
            // For example, loggedIn true picks the auth call to action; false, including a null
            // state, picks the no-auth one.
            submitButtonText = resource.getString(loggedIn ? authRef : noAuthRef);
        }
        // Both views are written together only when the model or a full invalidation was dirty;
        // otherwise the previous texts stay.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
