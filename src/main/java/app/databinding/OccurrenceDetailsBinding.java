/*
 * Binds a details layout that has no variables of its own; its work is to find 31 views, wire
 * three included highlight_item layouts as child bindings and keep those children in step.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * highlightFirst, highlightSecond and highlightThird, so the children are refreshed with this
 * binding. Change notifications from the children only set bits 0x1, 0x2 or 0x4 in mDirtyFlags,
 * which executeBindings clears without reading.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OccurrenceDetailsBinding extends ComparisonHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 matches the size of the bindings array. setIncludes(1, ...) records that the view
        // in slot 1 holds three includes of highlight_item, placed in slots 2, 3 and 4, where
        // mapBindings stores their bindings rather than plain views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1
            , new String[] {"highlight_item", "highlight_item", "highlight_item"}
            , new int[] {2, 3, 4}
            , new int[] {app.resources2.LayoutIds.highlight_item,
                app.resources2.LayoutIds.highlight_item,
                app.resources2.LayoutIds.highlight_item});
        // Views without binding expressions, by resource id, are mapped to slots 5 to 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources2.ViewIds.occImage, 5);
        sViewsWithIds.put(app.resources2.ViewIds.occTitle, 6);
        sViewsWithIds.put(app.resources2.ViewIds.occBookedOutLabel, 7);
        sViewsWithIds.put(app.resources2.ViewIds.occPriceHeader, 8);
        sViewsWithIds.put(app.resources2.ViewIds.divider1, 9);
        sViewsWithIds.put(app.resources2.ViewIds.occNoReviews, 10);
        sViewsWithIds.put(app.resources2.ViewIds.occRatingsHeader, 11);
        sViewsWithIds.put(app.resources2.ViewIds.divider2, 12);
        sViewsWithIds.put(app.resources2.ViewIds.occSizeHeader, 13);
        sViewsWithIds.put(app.resources2.ViewIds.occSize, 14);
        sViewsWithIds.put(app.resources2.ViewIds.divider3, 15);
        sViewsWithIds.put(app.resources2.ViewIds.occHighlightsHeader, 16);
        sViewsWithIds.put(app.resources2.ViewIds.divider4, 17);
        sViewsWithIds.put(app.resources2.ViewIds.occLocation, 18);
        sViewsWithIds.put(app.resources2.ViewIds.occDistance, 19);
        sViewsWithIds.put(app.resources2.ViewIds.occLocationHeader, 20);
        sViewsWithIds.put(app.resources2.ViewIds.divider5, 21);
        sViewsWithIds.put(app.resources2.ViewIds.occBedrooms, 22);
        sViewsWithIds.put(app.resources2.ViewIds.occBedroomsHeader, 23);
        sViewsWithIds.put(app.resources2.ViewIds.divider6, 24);
        sViewsWithIds.put(app.resources2.ViewIds.occGuests, 25);
        sViewsWithIds.put(app.resources2.ViewIds.occGuestsHeader, 26);
        sViewsWithIds.put(app.resources2.ViewIds.divider7, 27);
        sViewsWithIds.put(app.resources2.ViewIds.occBathrooms, 28);
        sViewsWithIds.put(app.resources2.ViewIds.occBathroomsHeader, 29);
        sViewsWithIds.put(app.resources2.ViewIds.divider8, 30);
    }

    /**
     * The root ConstraintLayout (slot 0) and the container of the includes (slot 1); here they are
     * used only to clear their binding tags in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public OccurrenceDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private OccurrenceDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots, one per included binding, matching cases 0 to 2 of
        // onFieldChange; each cast must agree with the layout at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (IconTextBinding2) bindings[2]
            , (IconTextBinding2) bindings[3]
            , (IconTextBinding2) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each included binding, so their rebind requests go
        // through this binding.
        setContainedBinding(this.highlightFirst);
        setContainedBinding(this.highlightSecond);
        setContainedBinding(this.highlightThird);
        setRootTag(root);
        // Starts with only the one-time bit 0x8 set; executeBindings clears it without other use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating this binding also invalidates the three children, since their content is
        // refreshed through executeBindingsOn in this binding's pass.
        highlightFirst.invalidateAll();
        highlightSecond.invalidateAll();
        highlightThird.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any bit set or any child still has pending work; the children
     * are checked in order, first, second, third, and the first true result returns.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (highlightFirst.hasPendingBindings()) {
            return true;
        }
        if (highlightSecond.hasPendingBindings()) {
            return true;
        }
        if (highlightThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist for this layout, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * Passes the lifecycle owner down so the included bindings observe with the same owner as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        highlightFirst.setLifecycleOwner(lifecycleOwner);
        highlightSecond.setLifecycleOwner(lifecycleOwner);
        highlightThird.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 0 to 2 stand for the three included bindings; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHighlightFirst((IconTextBinding2) object, fieldId);
            case 1 :
                return onChangeHighlightSecond((IconTextBinding2) object, fieldId);
            case 2 :
                return onChangeHighlightThird((IconTextBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) of the first highlight sets bit 0x1 and returns true;
     * other ids are ignored.
     */
    private boolean onChangeHighlightFirst(IconTextBinding2 HighlightFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the second highlight, with bit 0x2.
     */
    private boolean onChangeHighlightSecond(IconTextBinding2 HighlightSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the third highlight, with bit 0x4.
     */
    private boolean onChangeHighlightThird(IconTextBinding2 HighlightThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all bits without reading them, then runs each child's pending bindings in the order
     * first, second, third; nothing in this layout itself depends on the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(highlightFirst);
        executeBindingsOn(highlightSecond);
        executeBindingsOn(highlightThird);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): highlightFirst
        flag 1 (0x2L): highlightSecond
        flag 2 (0x4L): highlightThird
        flag 3 (0x8L): one-time bindings
    flag mapping end*/
}
