/*
 * Wires the calendar activity's layout to typed view fields. The constructor maps the root's
 * tagged views into five slots, hands them to the base class and marks the binding dirty. The
 * included bottom sheet has its own binding, and each step here is passed on to it: invalidateAll
 * also invalidates it, hasPendingBindings is true if either side is dirty, setLifecycleOwner gives
 * it the same owner, and executeBindings runs its pending bindings. With no variables and no
 * observed fields, a bind pass only clears the dirty flag.
 */
package app.calendar.binding;

import calendar.LayoutIds;
import calendar.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.squareup.timessquare.CalendarPickerView;

/**
 * Binding of calendar_activity: no variables. The included bottom sheet is a contained binding,
 * rebound and given the lifecycle owner together with this one.
 */
public class CalendarActivityBindingImpl extends CalendarActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    static {
        // Slots: root at 0, the included sheet at 1, the id'd views at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"calendar_bottom_sheet"},
            new int[] {1},
            new int[] {LayoutIds.calendar_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.calendar, 2);
        sViewsWithIds.put(ViewIds.shadow_info, 3);
        sViewsWithIds.put(ViewIds.info_text, 4);
    }

    public CalendarActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CalendarActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own order, so each slot is cast to the type of its
        // parameter: 1 is the sheet, 2 the picker, 4 the text and 3 the shadow.
        super(bindingComponent, root, 0
            , (CalendarValuesBinding) bindings[1]
            , (CalendarPickerView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.bottomSheet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        bottomSheet.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The sheet's own pending bindings run inside this pass, after this binding's flag is
        // cleared.
        executeBindingsOn(bottomSheet);
    }
}
