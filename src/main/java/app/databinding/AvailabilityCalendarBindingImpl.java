/*
 * Binds the availability calendar layout to an AvailabilityCalendarViewModel and routes the
 * calendar's date-selection callback to the view model's setSelectedRange. Setting the view model
 * or calling invalidateAll sets a bit in dirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under the lock, then installs one cached DateRangeSelectionListener
 * on the calendar. The view model is also registered as observed field 0, so a change it reports
 * with field id 0 marks the binding dirty again. The toolbar, app bar, content container and
 * loading indicator are only looked up and handed to the parent class.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.calendar.AvailabilityCalendarViewModel;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

public class AvailabilityCalendarBindingImpl extends AvailabilityCalendarBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0 and 1 (coordinator and
     * calendar) are not listed here; mapBindings finds them by their binding tags instead.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(ViewIds.appbar, 2);
        viewIdIndexes.put(ViewIds.toolbar, 3);
        viewIdIndexes.put(ViewIds.container_content, 4);
        viewIdIndexes.put(ViewIds.liv_indicator, 5);
    }

    private DateRangeSelectionListener dateRangeListener;

    /**
     * Bit 0x1 marks a view model change and 0x2 a full invalidation. Starting at -1 sets every
     * bit, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public AvailabilityCalendarBindingImpl(DataBindingComponent bindingComponent,
                                           View root) {
        // 6 is the slot count, covering indexes 0 to 5 as read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                includedLayouts, viewIdIndexes));
    }

    private AvailabilityCalendarBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The 1 is the number of observable local fields, and slot 0 holds the view model.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2],
                (CalendarPickerView) bindings[1], (CoordinatorLayout) bindings[0],
                (ConstraintLayout) bindings[4], (LoadingDotsView) bindings[5],
                (Toolbar) bindings[3]);
        // Removes the binding tags that mapBindings used to locate these two views.
        this.calendar.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings installs the listener.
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
        // Only variable id 59 is accepted, and its value must be an AvailabilityCalendarViewModel
        // or the cast throws. Any other id returns false.
        if (59 == variableId) {
            setViewModel((AvailabilityCalendarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AvailabilityCalendarViewModel viewModel) {
        // Registers the view model as observed field 0, replacing any earlier one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        // This only schedules the work; the listener is installed later, in executeBindings.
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
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((AvailabilityCalendarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(AvailabilityCalendarViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty. Any other id returns false and causes no
            // rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Reads and clears the flags together under the lock, so a change that arrives during
            // the bind sets fresh bits and triggers another pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        AvailabilityCalendarViewModel viewModel = this.viewModel;
        DateRangeSelectionListener rangeListener;

        // Either bit rebuilds the listener. For example, after invalidateAll the flags are 0x2,
        // and 0x2 & 0x3 is nonzero.
        if ((dirtyFlagsLocal & 0x3L) != 0 && viewModel != null) {
            // the listener is created once and pointed at the current view model
            DateRangeSelectionListener listener = this.dateRangeListener;
            if (listener == null) {
                listener = new DateRangeSelectionListener(this.calendar);
                this.dateRangeListener = listener;
            }
            // withViewModel repoints the single cached listener and returns it, since viewModel is
            // non-null here.
            rangeListener = listener.withViewModel(viewModel);
        } else {
            rangeListener = null;
        }
        // When no view model is set, rangeListener is null here, which removes the calendar's
        // selection callback.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            this.calendar.setOnDateSelectedListener(rangeListener);
        }
    }

    // Listener Stub Implementations
    public static class DateRangeSelectionListener implements CalendarPickerView.OnDateSelectedListener {
        /**
         * Set by withViewModel and read by onRangeSelected, so a view model must be attached
         * before a date is tapped.
         */
        private AvailabilityCalendarViewModel viewModel;
        private final CalendarPickerView calendar;

        DateRangeSelectionListener(CalendarPickerView calendar) {
            this.calendar = calendar;
        }

        /**
         * In range mode the first tap selects the start only; a second tap completes the range,
         * whose first and last dates are passed on.
         */
        @Override
        public void onDateSelected(Date date) {
            java.util.List<Date> selected = calendar.getSelectedDates();
            // With selected dates d1 to d5 this passes d1 and d5; with only d1 selected it passes
            // d1 and null.
            onRangeSelected(selected.get(0), selected.size() > 1 ? selected.get(selected.size() - 1) : null);
        }

        @Override
        public void onDateUnselected(Date date) {
        }

        public void onRangeSelected(Date startDate, Date endDate) {
            viewModel.setSelectedRange(startDate, endDate);
        }

        public DateRangeSelectionListener withViewModel(AvailabilityCalendarViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null when cleared, so the result can go straight into
            // setOnDateSelectedListener.
            return (viewModel == null) ? null : this;
        }
    }
}
