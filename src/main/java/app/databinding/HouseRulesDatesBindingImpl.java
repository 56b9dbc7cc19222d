/*
 * Shows check-in and check-out times, a list of house rules and deposit details from three inputs:
 * a HouseRulesDates value, a rules List and a showDetails flag. Each setter stores its value, sets
 * one dirty bit (dates 0x1, showDetails 0x2, rules 0x4) and requests a rebind, and invalidateAll
 * sets 0x8. executeBindings takes and clears those bits, computes text and visibility for each
 * group whose bit or 0x8 is set, then writes only to the views whose inputs changed. None of the
 * inputs is registered for observation, so the views change only after a setter or invalidateAll
 * runs.
 */
package app.databinding;

import app.callbacks.objects.RecyclerViewBindings;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.data.models.details.HouseRulesDates;
import com.teldevo.data.models.details.HouseRulesDatesFormatter;

import java.time.LocalTime;
import java.util.List;

public class HouseRulesDatesBindingImpl extends HouseRulesView  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by id. Every other bound view in slots 0 to 10 is located by
        // its tag in mapBindings.
        sViewsWithIds.put(ViewIds.g_house_rules_vertical, 11);
    }
    /**
     * Slot 9 is kept here because the base class has no field for it. Its visibility depends on
     * both rules and dates.
     */
    private final android.view.View separatorView;

    public HouseRulesDatesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 to 10 hold tagged views and 11 holds the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HouseRulesDatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.container.setTag(null);
        this.separatorView = (android.view.View) bindings[9];
        this.separatorView.setTag(null);
        this.rulesRecycler.setTag(null);
        this.tvCheckInFrom.setTag(null);
        this.tvCheckInHeader.setTag(null);
        this.tvCheckInTo.setTag(null);
        this.tvCheckOutFrom.setTag(null);
        this.tvCheckOutHeader.setTag(null);
        this.tvCheckOutTo.setTag(null);
        this.tvDepositCancellation1.setTag(null);
        this.vDepositContainer1.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x8, replacing its all-ones initial value, so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 20, 29 and 19 are the same ids that setDates, setShowDetails and setRules report
        // through notifyPropertyChanged. Any other id returns false.
        if (20 == variableId) {
            setDates((HouseRulesDates) variable);
        }
        else if (29 == variableId) {
            setShowDetails((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setRules((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRules(List Rules) {
        // Stored without observing it. Bit 0x4 makes the next pass refresh the recycler and the
        // separator.
        this.mRules = Rules;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setDates(HouseRulesDates Dates) {
        this.mDates = Dates;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(java.lang.Boolean ShowDetails) {
        this.mShowDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is no field change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseRulesDates dates = mDates;
        java.lang.Boolean showDetails = mShowDetails;
        List rules = mRules;
        // 0x9 combines the dates bit with the full-rebind bit. The masks 0xa, 0xc and 0xd below
        // combine 0x8 the same way with showDetails, with rules, and with rules or dates.
        long datesDirtyFlags = dirtyFlags & 0x9L;
        LocalTime datesCheckInToTime = null;
        boolean rulesOrDatesNull = true;
        int separatorVisibility = View.VISIBLE;
        java.lang.String datesCheckInFrom;
        java.lang.String datesCheckInTo;
        java.lang.String datesCheckOutFrom;
        java.lang.String datesCheckOutTo;
        boolean datesNull;
        int datesNullViewGONEViewVISIBLE;
        int datesCheckInFromViewGONEViewVISIBLE;
        int datesCheckInToViewGONEViewVISIBLE;
        int datesCheckOutFromViewGONEViewVISIBLE;
        int datesCheckOutToViewGONEViewVISIBLE;

        if (datesDirtyFlags != 0) {
            // The formatters are called before the null test, so they receive dates even when it
            // is null.
            datesCheckInFrom = HouseRulesDatesFormatter.checkInFrom(getRoot().getContext(), dates);
            datesCheckInTo = HouseRulesDatesFormatter.checkInTo(getRoot().getContext(), dates);
            datesCheckOutTo = HouseRulesDatesFormatter.checkOutTo(getRoot().getContext(), dates);
            datesCheckOutFrom = HouseRulesDatesFormatter.checkOutFrom(getRoot().getContext(), dates);
            // read dates == null
            datesNull = (dates) == (null);
            if (datesDirtyFlags != 0) {
                if (datesNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            LocalTime datesCheckInFromTime;
            LocalTime datesCheckOutToTime;
            LocalTime datesCheckOutFromTime;
            if (dates != null) {
                datesCheckInToTime = dates.getCheckInTo();
                datesCheckInFromTime = dates.getCheckInFrom();
                datesCheckOutToTime = dates.getCheckOutTo();
                datesCheckOutFromTime = dates.getCheckOutFrom();
            }
            else {
                datesCheckInFromTime = null;
                datesCheckOutToTime = null;
                datesCheckOutFromTime = null;
            }
            // Both headers share this value, so they are shown or hidden together.
            datesNullViewGONEViewVISIBLE = ((datesNull) ? (View.GONE) : (View.VISIBLE));
            boolean datesCheckInToNull = (datesCheckInToTime) == (null);
            boolean datesCheckInFromNull = (datesCheckInFromTime) == (null);
            boolean datesCheckOutToNull = (datesCheckOutToTime) == (null);
            boolean datesCheckOutFromNull = (datesCheckOutFromTime) == (null);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= datesCheckInToNull ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= datesCheckInFromNull ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= datesCheckOutToNull ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= datesCheckOutFromNull ? 0x20000L : 0x10000L;
            }
            // Each time row is hidden on its own when its LocalTime is null. Example: a dates
            // value with only checkInFrom and checkInTo set keeps the check-out header visible but
            // hides tvCheckOutFrom and tvCheckOutTo.
            datesCheckInFromViewGONEViewVISIBLE = ((datesCheckInFromNull) ? (View.GONE) : (View.VISIBLE));
            datesCheckOutToViewGONEViewVISIBLE = ((datesCheckOutToNull) ? (View.GONE) : (View.VISIBLE));
            datesCheckOutFromViewGONEViewVISIBLE = ((datesCheckOutFromNull) ? (View.GONE) : (View.VISIBLE));
            datesCheckInToViewGONEViewVISIBLE = ((datesCheckInToNull) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            // These are placeholders only (View.VISIBLE is 0), and none of them is applied, since
            // the setters under mask 0x9 run only when the block above ran. The false for
            // datesNull is corrected below when rules are present.
            datesCheckInTo = null;
            datesCheckOutTo = null;
            datesCheckInFrom = null;
            datesCheckOutFrom = null;
            datesCheckInToViewGONEViewVISIBLE = 0;
            datesNull = false;
            datesCheckInFromViewGONEViewVISIBLE = 0;
            datesCheckOutToViewGONEViewVISIBLE = 0;
            datesCheckOutFromViewGONEViewVISIBLE = 0;
            datesNullViewGONEViewVISIBLE = 0;
        }
        long showDetailsDirtyFlags = dirtyFlags & 0xaL;
        int showDetailsVisibilityIntVisibleViewGONE;
        if (showDetailsDirtyFlags != 0) {
            // read !showDetails.booleanValue()
            boolean showDetailsBooleanFalse = !ViewDataBinding.safeUnbox(showDetails);
            if (showDetailsDirtyFlags != 0) {
                dirtyFlags |= showDetailsBooleanFalse ? 0x200000L : 0x100000L;
            }
            if (showDetailsBooleanFalse) {
                showDetailsVisibilityIntVisibleViewGONE = View.GONE;
            }
            else {
                showDetailsVisibilityIntVisibleViewGONE = View.VISIBLE;
            }
        }
        else {
            showDetailsVisibilityIntVisibleViewGONE = 0;
        }
        boolean rulesNull;
        int rulesNullViewGONEViewVISIBLE;
        // Runs for a change to rules or to dates, because the separator needs rulesNull in both
        // cases.
        if ((dirtyFlags & 0xdL) != 0) {
            // read rules == null
            rulesNull = (rules) == (null);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= rulesNull ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (rulesNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // Rules visibility is computed only when rules or the full-rebind bit changed.
            // Otherwise 0 is a placeholder that the recycler update, guarded by the same mask,
            // never applies.
            rulesNullViewGONEViewVISIBLE = (dirtyFlags & 0xcL) != 0 ? ((rulesNull) ? (View.GONE) : (View.VISIBLE)) : 0;
        }
        else {
            rulesNull = false;
            rulesNullViewGONEViewVISIBLE = 0;
        }
        // 0x40000 is set above only when rules are non-null. Example: setRules alone leaves bit
        // 0x4, so the dates block was skipped and datesNull holds the placeholder false. This
        // re-read gives the real value, so the separator is hidden when dates is null.
        if ((dirtyFlags & 0x40000L) != 0) {
            // read dates == null
            datesNull = (dates) == (null);
            if ((dirtyFlags & 0x9L) != 0) {
                if (datesNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        long separatorDirtyFlags = dirtyFlags & 0xdL;
        // Example: rules non-null with dates null gives rulesOrDatesNull true, so the separator is
        // GONE. Null rules keep the initial true, which also hides it. Only when both are non-null
        // does it stay VISIBLE.
        if (separatorDirtyFlags != 0) {
            // the separator needs both rules and dates
            if (!rulesNull) {
                rulesOrDatesNull = datesNull;
            }
            if (separatorDirtyFlags != 0) {
                dirtyFlags |= rulesOrDatesNull ? 0x80L : 0x40L;
            }
            if (rulesOrDatesNull) {
                separatorVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Written on any change to rules, to dates or on a full rebind, since either input can
            // flip the separator.
            this.separatorView.setVisibility(separatorVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rulesRecycler.setVisibility(rulesNullViewGONEViewVISIBLE);
            // The list is passed as is, null included. In the null case the recycler has just been
            // set to GONE.
            RecyclerViewBindings.setRecyclerViewData(this.rulesRecycler, rules);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // All check-in and check-out views update together from the values computed in the
            // dates block.
            this.tvCheckInFrom.setVisibility(datesCheckInFromViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvCheckInFrom, datesCheckInFrom);
            this.tvCheckInHeader.setVisibility(datesNullViewGONEViewVISIBLE);
            this.tvCheckInTo.setVisibility(datesCheckInToViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvCheckInTo, datesCheckInTo);
            this.tvCheckOutFrom.setVisibility(datesCheckOutFromViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvCheckOutFrom, datesCheckOutFrom);
            this.tvCheckOutHeader.setVisibility(datesNullViewGONEViewVISIBLE);
            this.tvCheckOutTo.setVisibility(datesCheckOutToViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvCheckOutTo, datesCheckOutTo);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The deposit text and its container share one visibility, driven only by showDetails.
            this.tvDepositCancellation1.setVisibility(showDetailsVisibilityIntVisibleViewGONE);
            this.vDepositContainer1.setVisibility(showDetailsVisibilityIntVisibleViewGONE);
        }
    }
    /**
     * Read and reset under synchronized(this). executeBindings adds its branch bits only to its
     * local copy, never to this field.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
