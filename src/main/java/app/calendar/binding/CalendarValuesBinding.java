package app.calendar.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of calendar_bottom_sheet: the list of day pills of a flexible date range.
 */
public abstract class CalendarValuesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView pillList;

    protected CalendarValuesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView pillList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pillList = pillList;
    }
}
