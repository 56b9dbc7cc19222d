/*
 * Holds a card, an icon and a text for a network status view, and inflates the network_status_view
 * layout into this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NetworkStatusViewBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView card;
    public final android.widget.ImageView icon;
    public final android.widget.TextView text;
    protected NetworkStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , android.widget.ImageView icon
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.text = text;
    }
    public static NetworkStatusViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NetworkStatusViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent and the caller must add the view to a container itself.
        return (NetworkStatusViewBinding) ViewDataBinding.inflateInternal(inflater, app.resources2.LayoutIds.network_status_view, null, false, bindingComponent);
    }
}
