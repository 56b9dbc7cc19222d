/*
 * Holds the tab fragment layout's four views as final fields, set once by a subclass constructor
 * from the mapped view slots. The static bind methods attach a binding to a view already inflated
 * from calendar_tabs_fragment, and fall back to the default binding component when none is given.
 */
package app.calendar.binding;

import calendar.LayoutIds;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of calendar_tabs_fragment: the toolbar, the tab strip over the pager of calendar pages and
 * the apply button.
 */
public abstract class CalendarTabsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton ctfApplyButton;
    @NonNull
    public final ViewPager2 ctfPager;
    @NonNull
    public final TabLayout ctfTabs;
    @NonNull
    public final Toolbar ctfToolbar;

    protected CalendarTabsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton ctfApplyButton
        , ViewPager2 ctfPager
        , TabLayout ctfTabs
        , Toolbar ctfToolbar
    ) {
        // The local field count is the number of observables the subclass tracks; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctfApplyButton = ctfApplyButton;
        this.ctfPager = ctfPager;
        this.ctfTabs = ctfTabs;
        this.ctfToolbar = ctfToolbar;
    }

    @NonNull
    public static CalendarTabsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarTabsFragmentBinding bind(@NonNull View view, Object component) {
        // The layout id selects which binding class the base lookup creates; the result is
        // narrowed to this type.
        return (CalendarTabsFragmentBinding) bind(component, view, LayoutIds.calendar_tabs_fragment);
    }
}
