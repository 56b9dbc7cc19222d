/*
 * Connects the wish-list map layout to its base binding. A static table maps three view ids to
 * slots 1 to 3, and mapBindings fills a four-slot array with the root in slot 0. The constructor
 * then passes those views to the base class. Because the layout declares no variables, each rebind
 * only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

import com.teldevo.R;
import com.teldevo.ui.views.MapView;

/**
 * Binding of wishlist_map_activity. The layout declares no variables; the map, the spacer and the
 * offer list are found by id, so executeBindings only clears the dirty flag.
 */
public class WishListMapBindingImpl extends WishListMapBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. The array size passed to
        // mapBindings must be one more than the highest slot; here 3 + 1 = 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.mv_map, 1);
        sViewsWithIds.put(R.id.spacer, 2);
        sViewsWithIds.put(ViewIds.rv_offers_list, 3);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public WishListMapBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast throws ClassCastException if the layout puts a different view type under that id.
     */
    private WishListMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MapView) bindings[1]
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Slot 0 is the root; its layout tag is cleared once the binding is made.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, so one empty pass runs before
        // hasPendingBindings turns false.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags is this method's only effect, and it is what lets hasPendingBindings
     * return false after the pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
