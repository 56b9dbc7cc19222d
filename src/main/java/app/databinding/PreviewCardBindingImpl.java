/*
 * Keeps the pill's count text in step with the count variable. setCount, called directly or
 * through setVariable with id 6, stores the value, sets dirty bit 0x1, notifies property listeners
 * for id 6 and schedules a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, and when either bit is set it writes the count as a decimal string
 * into countText. The icon and label slots are mapped by id but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.teldevo.R;

/**
 * Binding of pill_view_with_count: the count variable (id 6) is written into countText; the icon
 * and the label are set by PillWithAmountView itself.
 */
public class PreviewCardBindingImpl extends PillViewWithCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0: count changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    static {
        sIncludes = null;
        // Only the icon and label are looked up by id. Slot 1, countText, has no entry here, so
        // mapBindings fills it from its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pillIcon, 2);
        sViewsWithIds.put(R.id.pillText, 3);
    }

    public PreviewCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, countText, pillIcon and pillText, matching the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PreviewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (MaterialTextView) bindings[3]
            );
        this.countText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 6 leaves the count alone and returns false; a non-Integer value for id
        // 6 throws ClassCastException.
        if (6 == variableId) {
            setCount((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for property 6 before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        java.lang.String countString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null count shows as 0, as String.valueOf(safeUnbox(count)) gives.
            countString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(count));
            // For example, a count of 12 becomes "12". TextViewBindingAdapter.setText skips the
            // write when the text already matches.
            TextViewBindingAdapter.setText(this.countText, countString);
        }
    }
}
