/*
 * Fills an order card from an Order and a date format: a date-range title, a days-until-trip line,
 * a short location, a guest summary and an included status badge. Setters record dirty bits and
 * ask for a rebind: 0x2 for the order, 0x4 for the format and 0x8 for everything. executeBindings
 * copies the bits and derives values from the order. It adds higher bits that record which branch
 * each null or boolean check took, so later steps build only the texts that will be shown. The
 * badge is an included binding, and invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.booking.util.BookingTextFormatter;
import app.resources.StringResourceIds;
import app.resources2.LayoutIds;
import app.search.util.BrandNameHelper;

import com.teldevo.shared.common.model.orders.Order;
import com.teldevo.shared.common.model.orders.OrderStatus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderItemBinding extends OrderCardInfoBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all; slot 5 is filled by the order status badge layout, included
        // under the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"order_status_badge"},
            new int[] {5},
            new int[] {LayoutIds.order_status_badge});
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout from slot 0; only its tag is touched here.
     */
    private final ConstraintLayout container;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the included badge binding,
        // which onFieldChange routes to onChangeHeaderBinding.
        super(bindingComponent, root, 1
            , (OrderStatusBadgeBinding) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.locationText.setTag(null);
        this.summaryText.setTag(null);
        // Registers the badge as a contained binding, so its changes are reported through this
        // binding.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the badge as well means a full refresh also redoes the badge's own
        // bindings.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge also counts, since the badge is executed as part of this
        // binding's pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(OrderStatusBadgeBinding HeaderBinding, int fieldId) {
        // Only fieldId 0 marks the badge as changed; any other property id from the badge is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((OrderStatusBadgeBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the two ids handled here are accepted; any other id returns false.
        if (36 == variableId) {
            setOrder((Order) variable);
        }
        else if (7 == variableId) {
            setDateFormat((SimpleDateFormat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(Order Order) {
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(SimpleDateFormat DateFormat) {
        this.dateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers inside the included badge follow the same lifecycle as this
        // card.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = this.order;
        DateFormat dateFormat = this.dateFormat;
        boolean checkInNotNull = false;
        boolean upcomingTrip = false;
        boolean orderNotNull = false;
        boolean checkOutNotNull = false;
        OrderStatus orderStatus = null;
        String shortLocation = null;
        Date checkOut = null;
        Date checkIn = null;
        int headerVisibility = 0;
        int daysUntilTripVisibility = 0;

        // flags above 0x8 mark which derived values have to be computed in this pass
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xa means the order changed or everything was invalidated. A change to the date
            // format alone skips these order reads, and the 0xa-gated setters below then leave the
            // badge, location and summary untouched.
            if ((dirtyFlags & 0xaL) != 0) {
                if (order != null) {
                    // read order.status()
                    orderStatus = order.status();
                    // read order.getShortLocation()
                    shortLocation = order.getShortLocation();
                    // read order.isUpcomingTrip()
                    upcomingTrip = order.isUpcomingTrip();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    // An upcoming trip adds 0x8200, so bit 0x8000 later builds the days-until-trip
                    // text; otherwise 0x4100 is added and that text is never built.
                    if (upcomingTrip) {
                            dirtyFlags |= 0x8200L;
                    }
                    else {
                            dirtyFlags |= 0x4100L;
                    }
                }
                // A non-null order sets bit 0x2000, which is the only route to building the guest
                // summary.
                orderNotNull = order != null;
                if ((dirtyFlags & 0xaL) != 0) {
                    if (orderNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                boolean statusIsOther = false;
                if (orderStatus != null) {
                    // read order.status().isOther()
                    statusIsOther = orderStatus.isOther();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (statusIsOther) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                daysUntilTripVisibility = upcomingTrip ? View.VISIBLE : View.GONE;
                // A status whose isOther() is true hides the badge; a null status counts as not
                // other, so the badge stays visible.
                headerVisibility = statusIsOther ? View.GONE : View.VISIBLE;
            }
            // Check-in and check-out are read under the wider 0xe mask, so a change to the date
            // format alone still reformats them.
            if (order != null) {
                // read order.getCheckOut()
                checkOut = order.getCheckOut();
                // read order.getCheckIn()
                checkIn = order.getCheckIn();
            }
            checkOutNotNull = checkOut != null;
            checkInNotNull = checkIn != null;
            if ((dirtyFlags & 0xeL) != 0) {
                if (checkOutNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (checkInNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        String guestSummary = null;
        // The formatter needs a Context, which is taken from the root view.
        if ((dirtyFlags & 0x2000L) != 0) {
            guestSummary = BookingTextFormatter.guestSummary(getRoot().getContext(), order);
        }
        String daysUntilTripText = null;
        if ((dirtyFlags & 0x8000L) != 0) {
            // A null order gives 0 days; the long value is narrowed to int before it is inserted
            // into the localized count string.
            int daysUntilTrip = (int) (order != null ? order.getDaysUntilTrip() : 0L);
            daysUntilTripText = BrandNameHelper.formatWithCount(dateText.getResources().getString(StringResourceIds.app_booking_in_days), daysUntilTrip);
        }
        String checkInText = null;
        String checkOutText = null;
        if ((dirtyFlags & 0x820L) != 0) {
            // Each date is formatted only when bit 0x800 or 0x20 shows it is non-null and a format
            // is set; otherwise its text stays null.
            if ((dirtyFlags & 0x800L) != 0 && dateFormat != null) {
                // read dateFormat.format(order.getCheckIn())
                checkInText = dateFormat.format(checkIn);
            }
            if ((dirtyFlags & 0x20L) != 0 && dateFormat != null) {
                // read dateFormat.format(order.getCheckOut())
                checkOutText = dateFormat.format(checkOut);
            }
        }
        String dateRangeText = null;
        if ((dirtyFlags & 0xeL) != 0) {
            // Missing or unformatted dates become empty strings. With only a check-out text B the
            // title is ' - B', and with neither date it is ' - '.
            dateRangeText = (checkInNotNull && checkInText != null ? checkInText : "") + " - " + (checkOutNotNull && checkOutText != null ? checkOutText : "");
        }
        String summaryValue = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // A null order gives an empty summary; for a non-null order, the guestSummary computed
            // under bit 0x2000 is used.
            summaryValue = orderNotNull ? guestSummary : "";
            // When the trip is not upcoming, the days text is blanked, and the line is also hidden
            // through daysUntilTripVisibility.
            if (!upcomingTrip) {
                daysUntilTripText = "";
            }
        }
        else {
            daysUntilTripText = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            headerBinding.getRoot().setVisibility(headerVisibility);
            headerBinding.setStatus(orderStatus);
            dateText.setVisibility(daysUntilTripVisibility);
            TextViewBindingAdapter.setText(dateText, daysUntilTripText);
            TextViewBindingAdapter.setText(locationText, shortLocation);
            TextViewBindingAdapter.setText(summaryText, summaryValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(titleText, dateRangeText);
        }
        // Runs the badge's pending bindings on every pass, after its status and visibility have
        // been set above.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
