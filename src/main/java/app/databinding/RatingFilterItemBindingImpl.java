/*
 * Binds a rating option and a checked state onto the row's radio button and Compose view.
 * setOption and setChecked each store the value, set their own dirty bit and request a rebind.
 * executeBindings then snapshots and clears the bits and writes only what changed. An option
 * change updates the label text and the Compose view's visibility, and a checked change updates
 * the radio button. Invalidate-all (0x4) covers both groups because the masks 0x5 and 0x6 each
 * include it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.shared.common.model.filters.RatingFilter;

public class RatingFilterItemBindingImpl extends RatingFilterItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views are located through their binding tags, giving slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;

    public RatingFilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RatingFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[2]
            , (AppCompatRadioButton) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags used to locate each view; setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.composeView.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; both masks in executeBindings include it, so
                // the first bind writes the label, the visibility and the checked state.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each recognised id routes to its setter; any other id returns false, so the caller knows
        // the variable was not taken.
        if (58 == variableId) {
            setOption((RatingFilter.Option) variable);
        }
        else if (24 == variableId) {
            // Unboxes directly, so a null passed for this id throws.
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Marks only the checked group, so the option-derived views are not rewritten.
            mDirtyFlags |= 0x2L;
        }
        // Fires the same id that setVariable maps to this setter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setOption(RatingFilter.Option Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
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
            // Snapshots and resets under the lock, so setter calls made during binding set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingFilter.Option option = mOption;
        boolean checked = mChecked;
        String optionLabel = null;
        int optionKeyValue = 0;
        boolean optionKeyValueAtMostOne = false;
        int composeViewVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null option leaves keyValue at 0 and the label null, so the radio button text
                // is cleared and the Compose view is made invisible.
                if (option != null) {
                    // read option.keyValue
                    optionKeyValue = option.getKeyValue();
                    // read option.label
                    optionLabel = option.getLabel();
                }

                // read option.keyValue <= 1
                optionKeyValueAtMostOne = optionKeyValue <= 1;
            // Records which side of the keyValue test was taken, 0x10 for at most one and 0x8
            // otherwise, in the local snapshot only.
            if((dirtyFlags & 0x5L) != 0) {
                if(optionKeyValueAtMostOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read (option.keyValue <= 1) ? View.INVISIBLE : View.VISIBLE
            composeViewVisibility = ((optionKeyValueAtMostOne) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Example: keyValue 1 gives INVISIBLE, so the Compose view keeps its space but is not
        // drawn; keyValue 3 gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.composeView.setVisibility(composeViewVisibility);
            TextViewBindingAdapter.setText(this.radioButton, optionLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only for a checked change or invalidate-all, so setting a new option leaves the
            // checked state as it was.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
        }
    }
    /**
     * Starts at all ones so the binding counts as pending until the constructor's invalidateAll
     * sets 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): checked
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): option.keyValue <= 1 is false
        flag 4 (0x10L): option.keyValue <= 1 is true
    flag mapping end*/
}
