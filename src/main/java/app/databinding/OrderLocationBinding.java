/*
 * Shows an order's short location and a guest summary in the two text views of the
 * OrderCardInfoBinding base. setOrder stores the order, marks bit 0x1 and requests a rebind;
 * invalidateAll marks 0x2. executeBindings then derives both strings from the order, using
 * BookingTextFormatter with the root view's context for the guest summary. It writes them through
 * TextViewBindingAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.booking.util.BookingTextFormatter;

import com.teldevo.shared.common.model.orders.Order;

public class OrderLocationBinding extends OrderCardInfoBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public OrderLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots found without an id map: 0 is the root, and 1 and 2 are the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private OrderLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
        boolean variableSet = true;
        if (36 == variableId) {
            // The value must be an Order or null; anything else fails the cast.
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setOrder that lands afterwards marks the
            // binding again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Order order = this.order;
        java.lang.String titleTextOrder = null;
        boolean orderNotNull = false;
        java.lang.String valueTextOrderGuestsJavaLangStringGuestOrder = null;
        java.lang.String valueTextOrderGuestsJavaLangStringGuest = null;

        // 0x3 means either setOrder or a full refresh happened.
        if ((dirtyFlags & 0x3L) != 0) {
            orderNotNull = (order) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                // These are local bits only: 0x8 means the guest summary must be computed, and 0x4
                // marks the null-order branch.
                if (orderNotNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            if (orderNotNull) {
                titleTextOrder = order.getShortLocation();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Reached only with a non-null order, since 0x8 is set only in that case.
            valueTextOrderGuestsJavaLangStringGuestOrder = BookingTextFormatter.guestSummary(getRoot().getContext(), order);
        }
        // With a null order, the title gets null and the value text gets "". With an order, the
        // title is getShortLocation() and the value is the guest summary.
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderNotNull) {
                valueTextOrderGuestsJavaLangStringGuest = valueTextOrderGuestsJavaLangStringGuestOrder;
            }
            else {
                valueTextOrderGuestsJavaLangStringGuest = "";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextOrder);
            TextViewBindingAdapter.setText(this.valueText, valueTextOrderGuestsJavaLangStringGuest);
        }
    }
}
