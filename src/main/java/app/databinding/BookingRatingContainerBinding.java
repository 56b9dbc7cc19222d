/*
 * Binds a frame-rooted layout that includes one header layout and has no variables of its own, so
 * nearly all its work is handed to that included child binding. The constructor maps the views,
 * attaches the child with setContainedBinding and calls invalidateAll, which marks both this
 * binding and the child dirty and asks for a rebind. Pending-binding checks, the lifecycle owner
 * and binding execution are all forwarded to the child, so the child's state also decides whether
 * this binding still has work.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class BookingRatingContainerBinding extends ReviewBookingHeaderBinding {

    private final FrameLayout rootContainer;
    /**
     * Pending-change bits: 0x1 when the child reports a change, 0x2 for a full invalidation.
     * Starting at -1 keeps every bit set until the constructor's invalidateAll narrows it.
     */
    private long dirtyFlags = -1;

    private static final IncludedLayouts includes = new IncludedLayouts(2);
    static {
        // Slot 0 (the root) includes one layout, whose view ends up in slot 1 of the mapped array
        // and is cast to the header type in the constructor.
        includes.setIncludes(0,
                new String[] {"details_item_booking_rating"},
                new int[] {1},
                new int[] {LayoutIds.details_item_booking_rating});
    }

    private static final SparseIntArray viewIds = null;

    public BookingRatingContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private BookingRatingContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (HeaderContentView) bindings[1]);
        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        setContainedBinding(this.headerContent);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        // The child is invalidated too, so a full rebind here also refreshes the included header.
        headerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((HeaderContentView) object, fieldId);
        }
        return false;
    }
    private boolean onChildChanged(HeaderContentView child, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headerContent);
    }
}
