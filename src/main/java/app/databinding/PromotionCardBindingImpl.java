/*
 * Connects the promotion card layout's views to typed fields. The public constructor has the data
 * binding library walk the view tree into a seven-slot array, and the private constructor casts
 * each slot into the base class's fields, clears the root's tag and marks the binding dirty. With
 * no variables to bind, the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources2.ViewIds;
import com.teldevo.R;

/**
 * Binding of promotion_card_text_with_image: no variables; the views are found by id.
 */
public class PromotionCardBindingImpl extends PromotionCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding counts as dirty even before the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is absent here and holds the
        // root, so these slots run 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.b_close, 1);
        sViewsWithIds.put(ViewIds.b_cta_first, 2);
        sViewsWithIds.put(ViewIds.b_cta_second, 3);
        sViewsWithIds.put(R.id.headerText, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(ViewIds.tv_details, 6);
    }

    public PromotionCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PromotionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means no observable fields are tracked, which is why
        // onFieldChange can always return false; the root in slot 0 becomes the container field.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled, though that pass only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only flag this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due; reading under the same lock as the
            // writers keeps the long from being seen half-written.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is what makes hasPendingBindings
            // report false afterwards.
            dirtyFlags = 0;
        }
    }
}
