/*
 * Concrete TalsaNiaActivityBinding for the help center screen that maps views and binds no data.
 * The constructor finds nine views by ID, takes the root coordinator from slot 0, passes them all
 * to the parent and schedules one pass. That pass only clears the dirty flag, so
 * hasPendingBindings turns false once it has run.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.view.View;

public class HelpCenterBinding extends TalsaNiaActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These IDs fill slots 1 to 9; slot 0 holds the coordinator.
        sViewsWithIds.put(ViewIds.dhaAppbar, 1);
        sViewsWithIds.put(ViewIds.dhaToolbar, 2);
        sViewsWithIds.put(ViewIds.dhaLoadingIndicator, 3);
        sViewsWithIds.put(ViewIds.dhaContainerList, 4);
        sViewsWithIds.put(ViewIds.dhaTitle, 5);
        sViewsWithIds.put(ViewIds.dhaRecycler, 6);
        sViewsWithIds.put(ViewIds.dhaContainerBottom, 7);
        sViewsWithIds.put(ViewIds.dhaNoAnswer, 8);
        sViewsWithIds.put(ViewIds.dhaHelpCenter, 9);
    }

    /**
     * Bit 0x1 marks a pending pass, and the starting -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public HelpCenterBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten slots, numbered 0 to 9, matching the casts in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HelpCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from the slot order, so each cast must keep its own
        // index.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.teldevo.shared.view.android.LoadingDotsView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Only the coordinator's tag is reset here.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Callers that set any variable always get false.
        boolean variableSet = false;
            // No variables, so every id is rejected.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
