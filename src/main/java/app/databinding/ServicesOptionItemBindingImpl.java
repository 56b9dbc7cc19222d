/*
 * Fills a service option row from a BookableServiceItem: the label, the radio button's checked
 * state from isActive, the secondary text with the price, and the visibility of the price text and
 * the details button. setItem stores the item, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. When either bit is set, executeBindings reads the item's getters once
 * and applies every value. The item is not observed, so changes inside an item appear only after
 * setItem or invalidateAll is called again.
 */
package app.databinding;

import app.resources2.ViewIds;
import app.bookingitems.BookableServiceItem;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ServicesOptionItemBindingImpl extends ServicesOptionItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Only the info icon is looked up by id. Slots 0 to 4 are found by their binding tags,
        // which the constructor clears.
        viewIdIndexes.put(ViewIds.iv_info, 5);
    }

    private long dirtyFlags = -1L;

    public ServicesOptionItemBindingImpl(DataBindingComponent bindingComponent,
                                         View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts,
                viewIdIndexes));
    }

    private ServicesOptionItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Parent order differs from slot order: the details button is slot 3, the radio button
        // slot 4, the label slot 1 and the secondary text slot 2.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[3],
                (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[5],
                (AppCompatRadioButton) bindings[4], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        this.bDetails.setTag(null);
        this.container.setTag(null);
        this.radioButton.setTag(null);
        this.tvLabel.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Id 30 must carry a BookableServiceItem, or the cast throws; any other id returns false.
        if (30 == variableId) {
            setItem((BookableServiceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(BookableServiceItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            // Reads and clears the flags together under the lock, so a setItem during the pass
            // sets new bits and schedules another pass.
            dirtyFlags = 0L;
        }
        BookableServiceItem item = this.item;
        String itemLabel = null;
        String itemPriceText = null;
        String itemDetailsLink = null;
        boolean itemIsActive = false;
        // These defaults are replaced below. A null item leaves every getter value null or false,
        // so the price text and the button are both set to GONE and the radio button is unchecked.
        int buttonVisibility = View.VISIBLE;
        int priceTextVisibility = View.VISIBLE;

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (item != null) {
                itemPriceText = item.getPriceText();
                itemLabel = item.getLabel();
                itemDetailsLink = item.getDetailsLink();
                itemIsActive = item.isActive();
            }

            // Only null counts as missing, so an empty price string keeps the text visible.
            boolean hasPriceText = itemPriceText != null;
            boolean hasDetailsLink = itemDetailsLink != null;
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                dirtyFlagsLocal |= hasPriceText ? 0x20L : 0x10L;
            }
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                dirtyFlagsLocal |= hasDetailsLink ? 0x8L : 0x4L;
            }
            // For example, an item with a price and no details link shows the price text and hides
            // the details button.
            priceTextVisibility = hasPriceText ? View.VISIBLE : View.GONE;
            // the button is only shown when the item has a details link
            if (!hasDetailsLink) {
                buttonVisibility = View.GONE;
            }
        }
        // Views are written only when bit 0x1 or 0x2 was pending, so a pass with no changes leaves
        // them as they are.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            this.bDetails.setVisibility(buttonVisibility);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, itemIsActive);
            TextViewBindingAdapter.setText(this.tvLabel, itemLabel);
            this.secondaryText.setVisibility(priceTextVisibility);
            TextViewBindingAdapter.setText(this.secondaryText, itemPriceText);
        }
    }
}
