/*
 * Binds the comparison_fragment layout, which has no variables. mapBindings locates the root
 * coordinator and three views by id and places them in four slots, which the constructor casts and
 * hands to ComparisonFragmentBinding. The dirty flag starts at -1 and invalidateAll sets it to 1,
 * so hasPendingBindings returns true until executeBindings clears it. Nothing is written to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.resources2.ViewIds;
import com.teldevo.R;

/**
 * Binding of comparison_fragment: no variables; the views are found by id.
 */
public class CostFilterDialogBinding extends ComparisonFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two ids come from R.id and the toolbar id comes from ViewIds. Each slot number must
        // match the cast order in the constructor; for example, slot 2 is cast to RecyclerView.
        sViewsWithIds.put(R.id.composeContainer, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
    }

    public CostFilterDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CostFilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (ComposeView) bindings[1]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[3]
            );
        // rootLayout is the base-class field filled from slot 0. Its tag is cleared once mapping
        // is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
