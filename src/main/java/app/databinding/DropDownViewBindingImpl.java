/*
 * Binds the description view's layout without any data. The static table maps four view ids to
 * binding slots 1 to 4. The mapper then fills a five-slot array with the root in slot 0, and the
 * private constructor hands those slots to the superclass as typed views. Binding state is a
 * single dirty flag: construction sets it and requests a rebind, and executeBindings only clears
 * it. setVariable and onFieldChange refuse every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources2.ViewIds;
import com.teldevo.R;

/**
 * Binding of details_description_view: no variables; the views are found by id.
 */
public class DropDownViewBindingImpl extends DescriptionViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        // These slot numbers must match the indexes the private constructor reads: titleText comes
        // from bindings[1], bodyText from [2], actionButton from [3] and hintText from [4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.bodyText, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
        sViewsWithIds.put(R.id.hintText, 4);
    }

    public DropDownViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 makes the array hold five entries: slot 0 for the root plus the four ids in
        // the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /** The mapper's form for the layout inflated as several roots (merge): the first root is the binding's root. */
    public DropDownViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root[0], ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DropDownViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed in as a FrameLayout, so the layout's root must be one or
        // the cast fails.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[0]
            , (AppCompatButton) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // The root's tag is cleared after the views are taken. setRootTag then records this
        // binding on the root, and invalidateAll schedules the first pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. With no variables, one bit is enough to
                // mark the whole binding.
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
        // Returning false tells the caller the id is not a variable of this layout, and every id
        // is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset because there are no expressions to evaluate, so
            // hasPendingBindings turns false after this pass.
            dirtyFlags = 0;
        }
    }
}
