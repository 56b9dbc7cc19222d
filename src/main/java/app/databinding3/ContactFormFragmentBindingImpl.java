/*
 * Builds the contact form screen's binding. A static table maps eight ids to slots 1 to 8, and
 * mapBindings walks the inflated tree into a nine-slot array with the root in slot 0. The
 * constructor casts each slot to its view type for the base class, and the root, expected to be a
 * CoordinatorLayout, has its tag cleared. With no variables or observed fields, each rebind only
 * zeroes the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import contactform.ContactIds;

/**
 * Binding of contact_form_fragment: no variables; the views are found by id. executeBindings only clears the
 * dirty flag.
 */
public class ContactFormFragmentBindingImpl extends ContactFormFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // These slot numbers decide which constructor argument each view becomes, so they must
        // stay in step with the casts below and with the count of 9.
        sViewsWithIds.put(ContactIds.cfaAppbar, 1);
        sViewsWithIds.put(ContactIds.cfaToolbar, 2);
        sViewsWithIds.put(ContactIds.cfaScrollView, 3);
        sViewsWithIds.put(ContactIds.cfaContainer, 4);
        sViewsWithIds.put(ContactIds.cfaRecycler, 5);
        sViewsWithIds.put(ContactIds.cfaPrivacyPolicy, 6);
        sViewsWithIds.put(ContactIds.cfaNextLayout, 7);
        sViewsWithIds.put(ContactIds.cfaNext, 8);
    }

    /**
     * 9 is the highest slot, 8, plus one for the root.
     */
    public ContactFormFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast throws ClassCastException if the layout changes a view's type. The root cast below
     * also requires a CoordinatorLayout root.
     */
    private ContactFormFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the tags are cleared and the root tag is set, so the first requested
        // rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for every id, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags is the only effect, and it is what lets hasPendingBindings return false
     * after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
