/*
 * Abstract data-binding base for a layout with one text view and one String variable. It holds the
 * view reference and the reason value. Its static inflate methods build the concrete binding
 * registered for the layout id from LayoutIds through ViewDataBinding.inflateInternal, and the
 * subclass supplies setReason and the rebinding logic.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CancellationReasonItemBinding extends ViewDataBinding {
    public final AppCompatTextView reasonText;
    protected String reason;

    protected CancellationReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppCompatTextView reasonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonText = reasonText;
    }

    /**
     * Implemented by the subclass, which stores the value and schedules the text update rather
     * than writing the view directly.
     */
    public abstract void setReason(String reason);

    public static CancellationReasonItemBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CancellationReasonItemBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the layout is mapped to a subclass of this type; the inflated view is
        // attached to root only when attachToRoot is true.
        return (CancellationReasonItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.cancellation_reason_item, root, attachToRoot, bindingComponent);
    }
}
