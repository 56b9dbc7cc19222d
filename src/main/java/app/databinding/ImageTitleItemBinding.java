/*
 * Binds a variable-free layout to DetailsNotFoundBinding: a ConstraintLayout root with an image
 * view and a title text. mapBindings fills three slots, with the image and title found by id at
 * slots 1 and 2. The root is kept here because the parent takes only the two children. The dirty
 * flag starts nonzero, executeBindings clears it, and only invalidateAll sets it again.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTitleItemBinding extends DetailsNotFoundBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(ViewIds.dnfiImage, 1);
        viewIdIndexes.put(ViewIds.dnfiTitle, 2);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ImageTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts,
                viewIdIndexes));
    }

    private ImageTitleItemBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The image slot is cast only to View, so any view type placed there is accepted.
        super(bindingComponent, root, 0, (View) bindings[1],
                (AppCompatTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass runs, though that pass updates no views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
