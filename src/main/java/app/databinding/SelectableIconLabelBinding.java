/*
 * Binds a row layout with a checkbox, an icon and a label; it has no variables or binding
 * expressions. It only maps views and clears its single pending flag on the first binding pass.
 * The three child views are located by id and passed to the base class, while the root layout is
 * kept here.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.IconView;

public class SelectableIconLabelBinding extends FilterPropertyItemBinding {

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {

        viewIds.put(ViewIds.cb_state, 1);
        viewIds.put(ViewIds.iv_icon, 2);
        viewIds.put(ViewIds.tv_label, 3);
    }

    public SelectableIconLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root linear layout, and 1 to 3 come from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private SelectableIconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatCheckBox) bindings[1],
                (IconView) bindings[2],
                (AppCompatTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root gets its tag cleared; the other three views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
