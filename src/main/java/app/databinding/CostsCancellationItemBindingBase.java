/*
 * Base binding for the costs cancellation item layout, exposing its title text, cancel button and
 * root linear layout to subclasses and callers. The two static inflate methods create it from that
 * layout; the shorter one passes the default binding component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

abstract public class CostsCancellationItemBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final AppCompatButton cancelButton;
    public final LinearLayout rootLayout;

    /**
     * Subclasses pass in the views they located in the inflated layout. localFieldCount goes to
     * ViewDataBinding for tracking observed fields.
     */
    protected CostsCancellationItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                               TextView titleText, AppCompatButton cancelButton, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
    }

    public static CostsCancellationItemBindingBase inflate(LayoutInflater inflater,
                                                           ViewGroup root,
                                                           boolean attachToRoot) {
        // Uses DataBindingUtil's default component, for callers that supply none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CostsCancellationItemBindingBase inflate(LayoutInflater inflater,
                                                           ViewGroup root,
                                                           boolean attachToRoot,
                                                           Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for the new views.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.costs_cancellation_item, root, attachToRoot,
            bindingComponent);
    }
}
