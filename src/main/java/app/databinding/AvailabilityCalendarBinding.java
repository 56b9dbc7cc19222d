/*
 * Abstract holder that receives the calendar screen's six views from a subclass constructor and
 * keeps them in public final fields for screen code to use.
 */
package app.databinding;

import android.view.View;

import com.teldevo.ui.screens.calendar.AvailabilityCalendarViewModel;

/**
 * Holds the calendar screen views. viewModel is a field for subclasses and is not set here.
 */
public abstract class AvailabilityCalendarBinding extends androidx.databinding.ViewDataBinding {

    protected AvailabilityCalendarViewModel viewModel;
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @androidx.annotation.NonNull
    public final com.teldevo.shared.view.android.LoadingDotsView loadingIndicator;
    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @androidx.annotation.NonNull
    public final com.squareup.timessquare.CalendarPickerView calendar;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The arguments come in a different order from the field declarations: calendar is second and
     * loadingIndicator fifth. Each one lands in the field of the same name, so subclasses must
     * follow this parameter order. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected AvailabilityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.squareup.timessquare.CalendarPickerView calendar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.constraintlayout.widget.ConstraintLayout content
        , com.teldevo.shared.view.android.LoadingDotsView loadingIndicator
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.calendar = calendar;
        this.coordinator = coordinator;
        this.content = content;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
    }
}
