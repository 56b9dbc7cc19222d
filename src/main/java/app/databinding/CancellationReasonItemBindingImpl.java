/*
 * Concrete binding that shows a single String in the root text view. setReason stores the value,
 * sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1. executeBindings takes
 * and clears the flags under the instance lock, then writes the current reason into reasonText if
 * either bit was set. Every read and write of dirtyFlags is synchronized, so a bit set during a
 * bind is kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CancellationReasonItemBindingImpl extends CancellationReasonItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    // bit 0: reason changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public CancellationReasonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is requested because the layout has only its root view, which mapBindings
        // places at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    private CancellationReasonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
        // The tag left on the view during mapping is cleared, and setRootTag records this binding
        // on the root view.
        this.reasonText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the initial reason, which is still null
        // at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The id 46 selects the reason variable; any other id leaves variableSet false, so the
        // caller learns that the variable was not taken.
        if (46 == variableId) {
            setReason((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReason(java.lang.String Reason) {
        this.reason = Reason;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property observers for id 46 are notified before the rebind is scheduled.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and reset inside the lock, so a setter running during the bind sets
            // a fresh bit that triggers another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String reason = this.reason;

        // Mask 0x3 covers both bits: after setReason alone the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the text is set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.reasonText, reason);
        }
    }
}
