/*
 * Holds direct references to the five views of the details description layout and creates them
 * through the data binding library. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with the same layout id. The three-argument form only adds DataBindingUtil's default binding
 * component. The result is cast to this abstract type, so the binding the library creates for that
 * layout must be a subclass of it, or the cast throws ClassCastException.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DescriptionViewBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public final TextView bodyText;

    public final FrameLayout container;

    public final AppCompatTextView hintText;

    public final TextView titleText;

    /**
     * Views are matched by position. The parameter order (title, body, container, button, hint)
     * differs from the field order, so callers must follow the parameter list.
     */
    protected DescriptionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView bodyText, FrameLayout container, AppCompatButton actionButton,
            AppCompatTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.container = container;
        this.actionButton = actionButton;
        this.hintText = hintText;
    }

    public static DescriptionViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DescriptionViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ((DescriptionViewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.details_description_view, root, attachToRoot, component));
    }
}
