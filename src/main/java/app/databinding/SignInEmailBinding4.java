/*
 * Binds a sign-in email view model to two text views: emailView shows the observed email string,
 * and titleView shows a localized message for the observed error, visible only when an error is
 * set. The view model is observed in slot 2, and its email and error fields in slots 0 and 1; each
 * change ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits under the lock and refreshes only the views whose inputs changed.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.shared.common.errors.exceptions.LocalizedException;
import com.teldevo.ui.screens.authentication.email.SignInEmailViewModel;

public  class SignInEmailBinding4 extends SignInEmailBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Non-bound views get slots 3 to 6, after the root at 0 and the bound text views at 1 and 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.iv_graphic, 3);
        sViewsWithIds.put(ViewIds.tv_title, 4);
        sViewsWithIds.put(ViewIds.tv_email_message, 5);
        sViewsWithIds.put(ViewIds.b_get_new_link, 6);
    }

    /**
     * Bits: 0x1 email field changed, 0x2 error field changed, 0x4 view model changed, 0x8 full
     * rebind; 0x10 and 0x20 are only set on the local copy in executeBindings.
     */
    private long mDirtyFlags;

    public SignInEmailBinding4(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 7 is the size of the bindings array, indexes 0 to 6.
        this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SignInEmailBinding4(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        // 3 observable slots: email field, error field and view model, matching the cases in
        // onFieldChange.
        super(
                bindingComponent,
                root,
                3,
                (AppCompatButton) bindings[6],
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4]
        );
        mDirtyFlags = -1L;
        // The tags were only needed by mapBindings to find these views and are reset to null.
        btnRequestLink.setTag(null);
        emailView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Only 0x8 is set, but both masks used in executeBindings (0xd and 0xe) contain it, so
            // both views are refreshed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeEmailField((ObservableField) object, fieldId);
            case 1:
                return onChangeErrorField((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModel((SignInEmailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmailField(ObservableField emailField, int fieldId) {
        // Only fieldId 0 counts as a change.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls only in the 0xd mask, so an email change rewrites just emailView.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorField(ObservableField errorField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 falls only in the 0xe mask, so an error change refreshes just titleView.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SignInEmailViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 falls in both masks, so a view model change refreshes both views.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean flag = true;
        // 59 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (59 == variableId) {
            setViewModel((SignInEmailViewModel) variable);
        }
        else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setViewModel(@Nullable SignInEmailViewModel viewModel) {
        // Moves the slot 2 observer to the new view model; passing null only drops the observer.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and schedules another pass.
            DirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String emailFieldGet = null;
        int tvErrorVisibility = 0;
        boolean errorFieldIsNull = false;
        ObservableField errorField = null;
        SignInEmailViewModel viewModel = this.viewModel;
        Throwable errorFieldGet = null;
        java.lang.String errorMessage = null;
        ObservableField emailField = null;
        if ((DirtyFlags & 0xfL) != 0) {
            if ((DirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    emailField = viewModel.email;
                }
                // Moves the slot 0 observer to the current view model's email field, so the slot
                // follows whichever field is current; a null view model leaves the slot with no
                // field.
                updateRegistration(0, emailField);
                // The field's value is cast to String; a missing field gives null text.
                emailFieldGet = emailField != null ? (java.lang.String) emailField.get() : null;
            }
            if ((DirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    errorField = viewModel.error;
                }
                // Same for the error field in slot 1; its value is treated as a Throwable.
                updateRegistration(1, errorField);
                errorFieldGet = errorField != null ? (Throwable) errorField.get() : null;
                errorFieldIsNull = errorFieldGet == null;
                // Called even when the error is null; a null result leaves errorMessage null.
                LocalizedException localizedException = app.errors2.ExceptionMapper.toLocalizedException(getRoot().getContext(), errorFieldGet);
                if ((DirtyFlags & 0xeL) != 0) {
                    // 0x20 marks no error and 0x10 marks an error; these bits exist only in this
                    // local copy.
                    DirtyFlags = errorFieldIsNull ? (DirtyFlags|32L) : (DirtyFlags|0x10L);
                }
                // Example: after a failure sets the error, bit 0x2 passes the 0xe mask,
                // errorFieldIsNull is false, and titleView becomes VISIBLE with the localized
                // message; clearing the error back to null hides it again.
                tvErrorVisibility = errorFieldIsNull ? View.GONE : View.VISIBLE;
                errorMessage = localizedException != null ? localizedException.getLocalizedMessage() : null;
            }
        }
        // Not run for an error-only change (0x2), so emailView keeps its text.
        if ((DirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(emailView, emailFieldGet);
        }
        if ((DirtyFlags & 0xeL) != 0) {
            titleView.setVisibility(tvErrorVisibility);
            TextViewBindingAdapter.setText(titleView, errorMessage);
        }
    }
}
