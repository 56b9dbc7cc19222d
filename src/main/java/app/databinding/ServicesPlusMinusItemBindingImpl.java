/*
 * Fills a service stepper row from a BookableServiceItem. setItem stores the item, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. On the next pass executeBindings
 * takes and clears the flags under the lock and reads every item property once. It then derives
 * visibilities and the icon tint and writes them all to the views when either bit is set. A null
 * item yields null texts, disabled stepper buttons, a hidden details button and value text, and
 * the gray tint.
 */
package app.databinding;

import app.resources2.ViewIds;
import app.resources.ColorRes2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bookingitems.BookableServiceItem;

public class ServicesPlusMinusItemBindingImpl extends ServicesPlusMinusItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the info icon is found by id, at slot 8; slots 1 to 7 come from binding tags in the
        // layout, and slot 0 is the root.
        viewIdMap.put(ViewIds.iv_info, 8);
    }

    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public ServicesPlusMinusItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ServicesPlusMinusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so the local field count is 0 and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                    , (AppCompatImageButton) bindings[5]
                    , (AppCompatButton) bindings[4]
                    , (AppCompatImageButton) bindings[7]
                    , (AppCompatImageView) bindings[1]
                    , (AppCompatImageView) bindings[8]
                    , (AppCompatTextView) bindings[6]
                    , (AppCompatTextView) bindings[2]
                    , (AppCompatTextView) bindings[3]
                );

        // Clears the binding tags left on the tagged views once they are mapped; ivInfo was found
        // by id, not by tag, and is not touched.
        this.decrementButton.setTag(null);
        this.bDetails.setTag(null);
        this.incrementButton.setTag(null);
        this.iconImage.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.tvLabel.setTag(null);
        this.valueText.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x3 checked in executeBindings, so every view is rewritten
            // on the next pass.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (30 == variableId) {
            this.setItem((BookableServiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(BookableServiceItem Item) {
        this.item = Item;
        // The flag is set under the same lock executeBindings uses to read and clear flags, so a
        // change made during a pass is kept for the next one.
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        // Copies the flags and zeroes the field in one locked step, so the pass works on a
        // snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemPriceText = null;
        String itemLabel = null;
        String itemAmountText = null;
        boolean itemCanDecrement = false;
        boolean itemCanIncrement = false;
        int removeButtonVisibility = 0;
        int valueTextVisibility = 0;
        int iconImageTint = 0;

        BookableServiceItem item = this.item;

        // Mask 0x3 covers both setItem (0x1) and invalidateAll (0x2); with neither set there is
        // nothing to redo.
        if ((dirtyFlags & 0x3L) != 0) {
                String itemDetailsLink = null;
                boolean itemIsActive = false;

                if (item != null) {
                    // read item.priceText
                    itemPriceText = item.getPriceText();
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.amountText
                    itemAmountText = item.getAmountText();
                    // read item.canDecrement
                    itemCanDecrement = item.canDecrement();
                    // read item.detailsLink
                    itemDetailsLink = item.getDetailsLink();
                    // read item.canIncrement
                    itemCanIncrement = item.canIncrement();
                    // read item.isActive
                    itemIsActive = item.isActive();
                }

                // The bits 0x10/0x20 set here, like 0x40/0x80 and 0x4/0x8 below, change only the
                // local copy of the flags and do not affect what is written to the views.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsActive) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read (item.priceText) != (null)
                    boolean hasPriceText = (itemPriceText) != (null);
                    // read (item.detailsLink) != (null)
                    boolean hasDetailsLink = (itemDetailsLink) != (null);
                // The tint resolves a color resource against the icon's context: the success color
                // when the item is active, light gray otherwise.
                if (itemIsActive) {
                    iconImageTint = getColorFromResource(this.iconImage, ColorRes2.success_normal);
                }
                else {
                    iconImageTint = getColorFromResource(this.iconImage, ColorRes2.gray_light);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasPriceText) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasDetailsLink) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Worked example: a null priceText with a non-null detailsLink gives valueText
                // GONE and the details button VISIBLE.
                valueTextVisibility = hasPriceText ? View.VISIBLE : View.GONE;
                // This value drives the details button bDetails, which is shown only when a
                // details link exists.
                removeButtonVisibility = hasDetailsLink ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The stepper buttons are enabled straight from canDecrement and canIncrement; both
            // stay false for a null item.
            this.decrementButton.setEnabled(itemCanDecrement);
            this.bDetails.setVisibility(removeButtonVisibility);
            this.incrementButton.setEnabled(itemCanIncrement);
            // titleText shows the amount text, and tvLabel shows the label.
            TextViewBindingAdapter.setText(this.titleText, itemAmountText);
            TextViewBindingAdapter.setText(this.tvLabel, itemLabel);
            this.valueText.setVisibility(valueTextVisibility);
            TextViewBindingAdapter.setText(this.valueText, itemPriceText);
            // setImageTintList needs API level 21, so on older devices the tint is skipped.
            if (getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(iconImageTint));
            }
        }
    }
}
