/*
 * Keeps the cancellation-sent screen in step with a CancellationSentStepViewModel. The setter and
 * the model's change callbacks only set bits in mDirtyFlags and call requestRebind.
 * executeBindings later takes and clears those bits under the lock, then writes the email into
 * actionText and puts the click listener on cancelButton. The model is observed as local field 0,
 * so its change events come back through onFieldChange. A button click arrives at onClick, which
 * calls onRetryClicked on the current model.
 */
package app.databinding;

import listeners.ClickHandler;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.ui.screens.cancellation.steps.CancellationSentStepViewModel;

public class CancellationSentStepBindingImpl extends CancellationSentStepBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views with no binding expression to their slots in the bindings array.
     * Slots 0 to 2 (the root, actionText and cancelButton) are absent here because mapBindings
     * locates them by their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container_reasons, 3);
        sViewsWithIds.put(ViewIds.tv_cancellation_request_submitted_message, 4);
        sViewsWithIds.put(ViewIds.tv_cancellation_request_email_message, 5);
        sViewsWithIds.put(ViewIds.container_bottom_button, 6);
        sViewsWithIds.put(ViewIds.appbar, 7);
        sViewsWithIds.put(ViewIds.toolbar, 8);
    }
    /**
     * Built once in the constructor and reused on every rebind, so rebinding never creates a new
     * listener object.
     */
    private final View.OnClickListener mCallback1;

    public CancellationSentStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8, matching the highest index cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CancellationSentStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Only the three views with binding expressions were found by tag, so only their tags are
        // cleared once mapping is done.
        this.cancelButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        // Runs last, after the listener exists. It overwrites the all-ones initial value of
        // mDirtyFlags, because that field initializer runs right after super returns and before
        // this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind, and bit 0x1 means only the email needs reading.
                // Plain assignment drops any 0x1 already set, which is harmless because every use
                // of 0x1 is masked with 0x3 and so also fires on 0x2.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 59 is handled, the same id setViewModel reports through notifyPropertyChanged.
        // Any other id returns false, so the caller knows the variable is not part of this layout.
        if (59 == variableId) {
            setViewModel((CancellationSentStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CancellationSentStepViewModel ViewModel) {
        // Registers the model as observed local field 0, so its change events reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CancellationSentStepViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CancellationSentStepViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the email stale. A change reported with any other field id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setter that runs while
            // the views are being written sets a fresh bit and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContactEmail = null;
        CancellationSentStepViewModel viewModel = mViewModel;

        // Example: after the constructor and setViewModel the flags are 0x3, so the email is read
        // and the listener is set. A later model change gives 0x1, which passes this mask but
        // fails the 0x2 test below, so only the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelContactEmail = viewModel.getEmail();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full rebind, since the listener object never changes.
            this.cancelButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelContactEmail);
        }
    }

    /**
     * callbackId is not checked because only one listener is built for this callback. With no
     * model set, the click is dropped.
     */
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        CancellationSentStepViewModel viewModel = mViewModel;
        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onRetryClicked();
        }
    }
    /**
     * Shared by the setter, the change callbacks and executeBindings, which may run on different
     * threads, so every read and write goes through synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
