/*
 * Wraps the review booking header item layout, exposing its single header content view, and
 * inflates that layout into this binding type.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewBookingHeaderBinding extends ViewDataBinding {

    public final HeaderContentView headerContent;

    protected ReviewBookingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HeaderContentView headerContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContent = headerContent;
    }

    public static ReviewBookingHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReviewBookingHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fails with ClassCastException if LayoutIds.review_booking_header_item binds to
        // another class.
        return (ReviewBookingHeaderBinding) ViewDataBinding
                .inflateInternal(inflater, LayoutIds.review_booking_header_item, root, attachToRoot,
                        bindingComponent);
    }
}
