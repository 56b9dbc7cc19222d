/*
 * Binds one wish-list row: when the item changes or the whole binding is invalidated, the next
 * rebind copies the item's checked state and name onto a single check box. Setters record dirty
 * bits under the object's lock and then request a rebind. executeBindings takes and clears those
 * bits in one locked step, then updates the view. The view model is stored, but no expression in
 * this class reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.models.wishlist.WishListItem;
import com.teldevo.ui.screens.wishlist.WishListEditViewModel;

/**
 * One row of wishlist_edit_list_item: the check box shows the item's name and whether the offer
 * is in that list. Bit 0x1 marks the item and 0x2 marks invalidateAll.
 */
public class WishListEditBindingImpl extends WishListEditItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public WishListEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the check box (found by its binding tag).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WishListEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // The check box's tag was only needed for mapBindings to put it in slot 1, so it is
        // cleared the same way as the root's.
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // An unknown id changes nothing and returns false.
        boolean variableSet = true;
        // 30 is the item and 59 the view model.
        if (30 == variableId) {
            setItem((WishListItem) variable);
        }
        else if (59 == variableId) {
            setViewModel((WishListEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets dirty bit 0x1, notifies property 30 and requests a rebind even when the same item is
     * set again, so the row is rebound on every call.
     */
    @Override
    public void setItem(@Nullable WishListItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Only stores the reference. No dirty bit, notification or rebind follows, so setting the view
     * model alone does not refresh the row.
     */
    @Override
    public void setViewModel(@Nullable WishListEditViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during the view
        // updates below marks fresh bits for the next pass, and those bits are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WishListItem item = this.item;
        String itemName = null;
        boolean itemChecked = false;
        // The mask 0x3 covers both bits. After setItem the flags are 0x1, after invalidateAll they
        // are 0x2, and either one ANDed with 0x3 is nonzero, so the row is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemChecked false and itemName null, so the check box ends up
            // unchecked with no text and does not keep the previous values.
            if (item != null) {
                itemChecked = item.isChecked();
                itemName = item.getName();
            }
            // The library adapters only call the view's setter when the value differs, which
            // avoids firing checked-change listeners again for an unchanged state.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
            TextViewBindingAdapter.setText(this.checkBox, itemName);
        }
    }
}
