/*
 * Binds a list-item layout with an icon and two texts. The constructor locates four views, passes
 * the icon, subtitle and title to the superclass, and keeps the root ConstraintLayout privately.
 * With no variables or observed fields, setVariable and onFieldChange always return false, and
 * executeBindings only clears the dirty bits without setting any view content.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.IconView;

public class IconTextItemBindingImpl extends IconTextViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rtbiImage, 1);
        sViewsWithIds.put(ViewIds.rtbiTitle, 2);
        sViewsWithIds.put(ViewIds.rtbiSubtitle, 3);
    }

    public IconTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments do not follow slot order: slot 3, the subtitle view, is passed before slot 2,
        // the title view, so changing an id's slot in the table above changes which field receives
        // which view.
        super(bindingComponent, root, 0, (IconView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is what lets hasPendingBindings turn false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
