/*
 * Builds the tabs screen binding from a root view. mapBindings fills a five-slot array, with slot
 * 0 holding the root and slots 1 to 4 holding the id-mapped views. The constructor hands slots 3
 * and 4 to the base fields. It then marks the binding dirty and asks for a rebind, and
 * hasPendingBindings reports whether that flag is still set.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps the tabs screen's views: the root (found by its tag), the tab container, the bottom navigation and its
 * container, and the compose view. There are no variables, so binding only clears the dirty flag.
 */
public class TabsFragmentBindingImpl extends TabsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The number given to each id is its slot in the bindings array; the constructor reads
        // back slots 3 and 4.
        sViewsWithIds.put(ViewIds.tfTabContainer, 1);
        sViewsWithIds.put(ViewIds.tfBottomNavigationContainer, 2);
        sViewsWithIds.put(ViewIds.tfBottomNavigation, 3);
        sViewsWithIds.put(ViewIds.tfComposeView, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public TabsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldevo.bottomnav.BottomNavigationView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared after mapping; setRootTag then records this binding on
        // the root, so a later lookup of the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it to 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables, so every id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
