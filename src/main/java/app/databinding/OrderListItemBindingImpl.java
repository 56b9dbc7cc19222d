/*
 * Turns an inflated order_list_item tree into a binding by having mapBindings fill a three-slot
 * array: slot 0 holds the root LinearLayout, and slots 1 and 2 hold the image and info views named
 * in the id table. There are no variables, so the dirty flag only marks the first pending pass.
 * invalidateAll sets the flag and schedules a rebind, and executeBindings clears it without
 * writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.R;
import com.teldevo.ui.components.cards.order.OrderCardImageView;
import com.teldevo.ui.components.cards.order.OrderCardInfoView;

/**
 * Binding of order_list_item: no variables, two views found by id.
 */
public class OrderListItemBindingImpl extends OrderListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must line up with the bindings indices the private constructor casts:
        // imageView goes to 1 and infoView to 2.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.infoView, 2);
    }

    public OrderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OrderCardImageView) bindings[1]
            , (OrderCardInfoView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind posts executeBindings for a later frame rather than running it at once.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
