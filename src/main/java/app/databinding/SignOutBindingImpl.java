/*
 * Connects a SignOutViewModel to the sign-out layout, in which no view has a bound expression. The
 * constructor maps nine views into slots and clears the root's tag, setViewModel stores the
 * reference, and executeBindings only clears the dirty bits. The flag, lock and change-callback
 * pattern matches the other bindings, so a pass requested by invalidateAll or a field change
 * leaves every view as it is.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.screens.authentication.signout.SignOutViewModel;

public class SignOutBindingImpl extends SignOutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are all found by id. Only the root in slot 0 carries a tag, which the
        // constructor clears.
        sViewsWithIds.put(ViewIds.appbar, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.sv_content, 3);
        sViewsWithIds.put(ViewIds.container_content, 4);
        sViewsWithIds.put(ViewIds.iv_graphic, 5);
        sViewsWithIds.put(ViewIds.tv_title, 6);
        sViewsWithIds.put(ViewIds.tv_body, 7);
        sViewsWithIds.put(ViewIds.b_sign_up, 8);
    }

    public SignOutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SignOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2, replacing its all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 59 is routed to setViewModel. Other ids return false.
        if (59 == variableId) {
            setViewModel((SignOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SignOutViewModel ViewModel) {
        // Stores the reference only. Unlike setViewModel in CancellationSentStepBindingImpl, it
        // sets no dirty bit and calls neither updateRegistration nor requestRebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SignOutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SignOutViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which makes the base class schedule a rebind.
        // Other ids return false.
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
        synchronized(this) {
            // Nothing reads the flags before they are cleared, because no view here takes a bound
            // value.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
