/*
 * Holds typed references to the icon, button, title and subtitle of a profile action layout. The
 * class is abstract, has no inflate method and only a protected constructor, so instances exist
 * only as subclasses. Those pass the views in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileActionsBinding extends ViewDataBinding {
    public final AppCompatButton button;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView title;

    protected ProfileActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, AppCompatButton button, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }
}
