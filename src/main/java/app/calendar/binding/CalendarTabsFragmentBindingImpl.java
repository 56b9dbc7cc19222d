/*
 * Finds the tab fragment's four views by their ids and fills the abstract binding's fields.
 * Construction maps the views, clears the root's layout tag, tags the root with this binding and
 * marks it dirty. Since there are no variables or observed fields, a later bind pass only clears
 * the flag, and setVariable and onFieldChange do nothing.
 */
package app.calendar.binding;

import calendar.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of calendar_tabs_fragment: no variables; the views are found by id and the fragment
 * drives them itself.
 */
public class CalendarTabsFragmentBindingImpl extends CalendarTabsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    static {
        // The layout includes no other layouts, so there is nothing to map as a child binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views take slots 1 to 4; the array passed to mapBindings has
        // five entries to match.
        sViewsWithIds.put(ViewIds.ctf_toolbar, 1);
        sViewsWithIds.put(ViewIds.ctf_tabs, 2);
        sViewsWithIds.put(ViewIds.ctf_pager, 3);
        sViewsWithIds.put(ViewIds.ctf_apply_button, 4);
    }

    public CalendarTabsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CalendarTabsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (ViewPager2) bindings[3]
            , (TabLayout) bindings[2]
            , (Toolbar) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists; setting it is enough for hasPendingBindings to report work
                // until executeBindings clears it.
                dirtyFlags = 0x1L;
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
        // Any id is accepted and ignored, as the layout declares no variables.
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
    }
}
