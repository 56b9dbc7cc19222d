/*
 * Binding for a settings row with a name, description, example and status switch inside a
 * ConstraintLayout, with no variables and no observable slots. Its only binding work sets the
 * layout's start and end padding to the sum of two dimension resources, once after each
 * invalidateAll. setVariable and onFieldChange always return false, so no model can be attached
 * and no notification dirties it.
 */
package app.databinding;

import app.resources2.ViewIds;
import app.resources.DimenRes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

public class NliItemBinding extends SwitchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps four child ids to slots 1 to 4 of the five-slot array; slot 0 is read as the
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.nliName, 1);
        sViewsWithIds.put(ViewIds.nliDescription, 2);
        sViewsWithIds.put(ViewIds.nliExample, 3);
        sViewsWithIds.put(ViewIds.nliStatus, 4);
    }

    private long mDirtyFlags = -1L;

    public NliItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NliItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three text views are passed from slots 2, 3 and 1 in that order, so the argument
        // order differs from the slot order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (SwitchCompat) bindings[4]
            );
        this.nliLayout.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, and a pass clears it, so the padding is applied
        // once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
                // getDimension returns pixels as a float. If the two dimensions resolve to 16px
                // and 4px, the padding is 20px on both sides.
                ViewBindingAdapter.setPaddingStart(this.nliLayout, this.nliLayout.getResources().getDimension(DimenRes.margin_all_settings_content) + this.nliLayout.getResources().getDimension(DimenRes.xs));
                ViewBindingAdapter.setPaddingEnd(this.nliLayout, this.nliLayout.getResources().getDimension(DimenRes.margin_all_settings_content) + this.nliLayout.getResources().getDimension(DimenRes.xs));
        }
    }
}
