/*
 * Holds the views of the calendar_activity layout as typed fields, set once by the constructor;
 * the static bind methods turn an already inflated root view into this binding through data
 * binding.
 */
package app.calendar.binding;

import calendar.LayoutIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;

/**
 * Views of calendar_activity: the month list, the info line with its shadow, and the bottom
 * sheet of day pills (an included calendar_bottom_sheet).
 */
public abstract class CalendarActivityBinding extends ViewDataBinding {
    /**
     * This field is the included bottom sheet's own binding, not a view, so its day pills are
     * reached through it.
     */
    @NonNull
    public final CalendarValuesBinding bottomSheet;
    @NonNull
    public final CalendarPickerView calendar;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final View shadowInfo;

    protected CalendarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CalendarValuesBinding bottomSheet
        , CalendarPickerView calendar
        , TextView infoText
        , View shadowInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.calendar = calendar;
        this.infoText = infoText;
        this.shadowInfo = shadowInfo;
    }

    @NonNull
    public static CalendarActivityBinding bind(@NonNull View view) {
        // Without a component, the default one DataBindingUtil holds is passed on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarActivityBinding bind(@NonNull View view, Object component) {
        // The layout id tells data binding which binding to create for the view; the result is
        // cast to this type.
        return (CalendarActivityBinding) bind(component, view, LayoutIds.calendar_activity);
    }
}
