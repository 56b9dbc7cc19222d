/*
 * Binds a LinearLayout root that includes a divider layout, plus a title TextView and a
 * RecyclerView, and declares no variables. The static tables tell mapBindings where each view
 * goes: slot 0 is the root, slot 1 holds the included divider's binding, and slots 2 and 3 hold
 * the views found by id. The included binding is registered as a child, so invalidation,
 * pending-work checks, the lifecycle owner and rebinding are all passed on to it.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ListWithTitleBindingImpl extends ReasonsToBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots match the count later given to mapBindings; the include is declared on slot
        // 0, the root, and places the details_item_divider binding into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"details_item_divider"},
            new int[] {1},
            new int[] {LayoutIds.details_item_divider});
        // These views are located by id: rtbTitle goes to slot 2 and rbtList to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rtbTitle, 2);
        sViewsWithIds.put(ViewIds.rbtList, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SingleViewBinding mboundView1;

    public ListWithTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the parent receives slot 3 as the list and slot 2 as the title, in
        // that order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView1 = (SingleViewBinding) bindings[1];
        // Registering the include as a contained binding ties its lifecycle to this one, so
        // executeBindingsOn can drive its rebind.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag was needed only while mapping views; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind at construction, so the include is bound without any setter
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing but the include needs binding; any non-zero
                // value means a bind is owed.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so a full refresh of this binding also refreshes the
        // divider.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work for this binding too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to the include so that its lifecycle-aware bindings follow this
        // binding's owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing the flag and then rebinding the include is the whole bind, because this layout
        // has no expressions of its own.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
