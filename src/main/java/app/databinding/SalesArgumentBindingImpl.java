/*
 * Binds a ConstraintLayout card with an image and two SalesArgumentView entries, and fixes the
 * variant of both entries to OTHER on the first bind. It has no variables or observed fields, so
 * only invalidateAll gives a bind any work to do.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.cards.SalesArgumentView;

public class SalesArgumentBindingImpl extends OfferCardMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, in slot 3; the container in slot 0 and the argument views
        // in slots 1 and 2 are mapped without this table.
        sViewsWithIds.put(ViewIds.iv_image, 3);
    }

    public SalesArgumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SalesArgumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the slots in this order: container 0, image 3, first argument 1, second
        // argument 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.teldevo.ui.views.cards.SalesArgumentView) bindings[1]
            , (com.teldevo.ui.views.cards.SalesArgumentView) bindings[2]
            );
        // Mapping tags are cleared on the three views that were not found by id.
        this.container.setTag(null);
        this.firstArgument.setTag(null);
        this.secondArgument.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 gates the variant writes in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first bind, and again after each invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flag is 0x1, so both variants are set once; a later bind
        // without an invalidateAll finds 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            this.firstArgument.setVariant(SalesArgumentView.Variant.OTHER);
            this.secondArgument.setVariant(SalesArgumentView.Variant.OTHER);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
