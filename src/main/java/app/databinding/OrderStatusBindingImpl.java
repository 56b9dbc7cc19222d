/*
 * Binds an order status into the badge's text view. setStatus stores the value, sets bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears
 * both bits under the lock, then rewrites the text if either bit was set. It uses the status'
 * getValue, or an empty string when the status is null. The class extends OrderStatusBadgeBinding,
 * so one instance serves under both base types.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.shared.common.model.orders.OrderStatus;

/**
 * Binding of order_status_badge: the status text shows the status' value ("booking_confirmed"...),
 * empty for no status.
 */
public class OrderStatusBindingImpl extends OrderStatusBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public OrderStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout and statusText. With no id table, mapBindings finds
        // statusText by its binding tag, which the constructor clears afterwards.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // The variableId is not checked. Any null or OrderStatus value is taken as the status and
        // reported as set; any other type is refused.
        if (variable == null || variable instanceof OrderStatus) {
            setStatus((OrderStatus) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStatus(@Nullable OrderStatus status) {
        this.status = status;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means that a setStatus arriving during the
        // pass sets fresh bits and gets its own later pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderStatus status = this.status;
        // Mask 0x3 covers both bits. After construction the flags are 0x2, and after setStatus
        // they include 0x1, so either way the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, status == null ? "" : status.getValue());
        }
    }
}
