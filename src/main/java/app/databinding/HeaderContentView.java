/*
 * Abstract binding holder for details_item_booking_rating, keeping the root ConstraintLayout, two
 * images and three texts as final fields. The two inflate overloads differ only in the binding
 * component. The three-argument form passes the default component, the four-argument form lets the
 * caller supply one, and both funnel into inflateInternal.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the booking.com rating header (details_item_booking_rating): the root layout,
 * the check and logo images, and the powered-by, subtitle and title texts. Declares no variables.
 */
public abstract class HeaderContentView extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView checkImage;

    public final ImageView logoImage;

    public final TextView poweredByText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Called by a subclass with views it has already looked up; _localFieldCount goes straight to
     * ViewDataBinding and counts observed local fields, not views.
     */
    protected HeaderContentView(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView checkImage
        , ImageView logoImage
        , TextView poweredByText
        , TextView subtitleText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.checkImage = checkImage;
        this.logoImage = logoImage;
        this.poweredByText = poweredByText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static HeaderContentView inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderContentView inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the runtime mapping details_item_booking_rating to a subclass of this
        // type.
        return (HeaderContentView) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.details_item_booking_rating, root, attachToRoot, bindingComponent);
    }
}
