/*
 * Holds direct references to the views of an app-bar screen layout (a coordinator, app bar,
 * toolbar, title and subtitle texts, header and footer containers and a submit button) together
 * with a HelpBookingViewModel state variable. Subclasses receive the views already located and
 * supply setState, while getState reads back the stored field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.help3.HelpBookingViewModel;

public abstract class AppBarBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final android.widget.LinearLayout header;
    public final android.widget.LinearLayout footer;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView title;
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    /**
     * getState returns this field as it is, so it is null until a model has been stored here.
     */
    protected HelpBookingViewModel state;
    /**
     * Only stores the views it is given, since the caller has already located them;
     * _localFieldCount tells the base class how many observable slots to track.
     */
    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.appcompat.widget.AppCompatButton submitButton
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.LinearLayout header
        , android.widget.LinearLayout footer
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.coordinator = coordinator;
        this.header = header;
        this.footer = footer;
        this.toolbar = toolbar;
        this.title = title;
        this.subtitle = subtitle;
    }
    public abstract void setState(HelpBookingViewModel State);

    public HelpBookingViewModel getState() {
        return state;
    }
}
