/*
 * Wraps an inflated layout whose card, guideline, image and divider views carry binding tags,
 * casting them into the base class's fields and clearing each tag. With no variables and no
 * observed fields, a pass has nothing to copy into the views. The dirty flag only records whether
 * a pass is still due: the constructor's invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of details_loading_item (default folder): no variables; the card, guideline, image and
 * divider are found by their binding tags.
 */
public class ImageItemBinding extends LoadingItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and it stays
     * nonzero, so hasPendingBindings reports true, until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 to 4 are the card, the guideline, the image and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, so onFieldChange has no slot to act
        // on.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (Guideline) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        this.cardView.setTag(null);
        this.guideline.setTag(null);
        this.imageView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is stored, so the first scheduled pass sees a complete
        // binding.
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
            mDirtyFlags = 0;
        }
    }
}
