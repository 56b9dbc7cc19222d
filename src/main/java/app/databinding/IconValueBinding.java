/*
 * Binds a single Value to an icon row: the value's icon name sets the icon, and its active flag
 * picks the title text color and the container's oval-border background. The value arrives through
 * setValue, or setVariable with id 30, which marks bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the bits and, if the value bit or the full-invalidation bit 0x2 is set,
 * reads the value and applies all three view properties together. The value is not registered as
 * an observable, so changes inside it show only after setValue is called again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources.ColorRes2;
import app.resources.DrawableRes2;

import com.teldevo.shared.common.model.Value;
import com.teldevo.ui.views.IconView;

public class IconValueBinding extends ValueItemBinding {

    private long dirtyFlags = -1;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    public IconValueBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views fill the slots: 0 the container root, 1 the icon and 2 the title. No
        // id map or includes are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private IconValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no field to handle.
        super(bindingComponent, root, 0,
                (IconView) bindings[1],
                (LinearLayout) bindings[0],
                (AppCompatTextView) bindings[2]);
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation; since both masks in executeBindings are 0x3, it
            // triggers the same work as a value change.
            dirtyFlags = 0x2;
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
        boolean variableSet = true;
        if (30 == variableId) {
            setValue((com.teldevo.shared.common.model.Value) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValue(com.teldevo.shared.common.model.Value Value) {
        this.value = Value;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Value value = this.value;
        java.lang.String valueIconName = null;
        boolean valueIsActive = false;
        int titleTextColor = 0;
        Drawable containerBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null value leaves the icon name null and counts as inactive, so the row gets the
            // gray title and the disabled border.
            if (value != null) {
                valueIconName = value.getIconName();
                valueIsActive = value.isActive();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (valueIsActive) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
            }

            // Example: an active value gives a white title and the enabled selector background; an
            // inactive one gives gray_dark and the disabled selector.
            titleTextColor = ViewDataBinding.getColorFromResource(titleText,
                    valueIsActive ? ColorRes2.white : ColorRes2.gray_dark);
            containerBackground = AppCompatResources.getDrawable(container.getContext(),
                    valueIsActive ? DrawableRes2.selector_btn_oval_border_enabled : DrawableRes2.selector_btn_oval_border_disabled);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setIconByName(valueIconName);
            ViewBindingAdapter.setBackground(this.container, containerBackground);
            this.titleText.setTextColor(titleTextColor);
        }
    }
}
