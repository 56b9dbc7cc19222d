/*
 * Builds the top location card binding from a root view in three slots: 0 is the root, 1 the name
 * view and 2 the image found by id. setLocation stores the item, sets the dirty bit and requests a
 * rebind, and setVariable reaches it with id 30. executeBindings clears the flag under the lock
 * and writes the item's label into the name view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.model.TopLocationItem;
import app.resources2.ViewIds;

/**
 * Binding of top_location_item. The location variable (id 30) gives the card's name; the image view
 * is id-mapped and loaded by the adapter.
 */
public class TopLocationItemBindingImpl extends TopLocationItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image needs an id mapping; the name view reaches slot 1 through its binding
        // tag.
        sViewsWithIds.put(ViewIds.iv_location_image, 2);
    }
    private long mDirtyFlags = -1L;

    public TopLocationItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopLocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        // Slot 0 is the root and slot 1 the bound name; their tags are cleared once the binding is made.
        ((View) bindings[0]).setTag(null);
        this.locationName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the same bit a location change sets, so both a full refresh and a new
                // location make executeBindings rewrite the name.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (30 == variableId) {
            setLocation((TopLocationItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLocation(@Nullable TopLocationItem Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers learn that id 30 changed at once; the name view changes only when the
        // requested rebind runs.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopLocationItem location = mLocation;
        java.lang.String locationName = null;
        if ((dirtyFlags & 0x1L) != 0) {
            // With no location the name view gets null text; otherwise the text is the label read
            // through getDetails.
            if (location != null) {
                locationName = location.getDetails().getLabel();
            }
            TextViewBindingAdapter.setText(this.locationName, locationName);
        }
    }
}
