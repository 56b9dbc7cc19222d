/*
 * Shows one bookable service option in a row. setOption stores the item, sets bit 0x1 and asks for
 * a rebind. executeBindings later copies the label into tvLabel and sets the details button's
 * visibility from whether the item has a details link. The flags field is shared between the
 * setter and the binding pass under the object's lock. The constructor's invalidateAll sets bit
 * 0x2, so the first pass runs even before any option is set.
 */
package app.databinding;

import app.bookingitems.BookableServiceItem;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of services_options_item: the option's label goes into tvLabel and the details link
 * button shows only when the option has a details link, as in the other service rows.
 */
public class InfoStatusBindingImpl extends ServicesOptionsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The info icon has an id but no binding tag, so it is found by id into slot 3; slots 1
        // and 2 come from tags.
        sViewsWithIds.put(ViewIds.iv_info, 3);
    }
    // bit 0: option changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public InfoStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InfoStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.bDetails.setTag(null);
        this.tvLabel.setTag(null);
        // The root is not handed to super, so this class keeps it itself and clears its tag.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * The option variable has no id in this module's variable table, so it is set only through
     * setOption.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setOption(@Nullable BookableServiceItem Option) {
        // The field is written before the bit is set under the lock, so a pass that sees 0x1 reads
        // this item or a newer one.
        this.option = Option;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, then used outside it; a setOption that
        // arrives during the pass sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookableServiceItem option = this.option;
        String optionLabel = null;
        int detailsVisibility = View.GONE;

        // Mask 0x3 covers a new option or a full rebind. With a null option both defaults stand,
        // so the label is cleared and the button is GONE; an option whose details link is non-null
        // makes the button VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (option != null) {
                optionLabel = option.getLabel();
                detailsVisibility = option.getDetailsLink() != null ? View.VISIBLE : View.GONE;
            }
            TextViewBindingAdapter.setText(this.tvLabel, optionLabel);
            this.bDetails.setVisibility(detailsVisibility);
        }
    }
}
