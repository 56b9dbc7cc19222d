/*
 * Exposes the views of the info group summary layout as final fields: a button, four text views, a
 * frame container, a spacer and a grid. It keeps the bound InfoGroup in a protected field for
 * subclasses. Callers get an instance through inflate, which inflates the layout resource and
 * returns the binding attached to it; setInfoGroup is left to the concrete subclass.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.teldevo.data.models.details.InfoGroup;

public abstract class InfoGroupSummaryViewBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView detailText;

    public final FrameLayout container;

    public final Space spacer;

    public final GridLayout gridLayout;

    protected InfoGroup infoGroup;

    protected InfoGroupSummaryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, TextView titleText, TextView subtitleText,
            TextView valueText, TextView detailText, FrameLayout container, Space spacer,
            GridLayout gridLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.container = container;
        this.spacer = spacer;
        this.gridLayout = gridLayout;
    }

    public abstract void setInfoGroup(InfoGroup infoGroup);

    /**
     * Uses the default binding component from DataBindingUtil; the four-argument overload does the
     * work.
     */
    public static InfoGroupSummaryViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InfoGroupSummaryViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast succeeds only if the binding created for this layout resource is a subclass of
        // this type; otherwise it throws ClassCastException.
        return (InfoGroupSummaryViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.details_infogroup_summary_view, root, attachToRoot, bindingComponent);
    }
}
