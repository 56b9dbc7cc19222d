/*
 * Base binding that only holds a LinearLayout container, an icon view and a text view of its
 * layout. It declares no variables or inflate helpers, so subclasses supply all binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconViewBinding extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final com.teldevo.ui.views.IconView iconView;
    public final androidx.appcompat.widget.AppCompatTextView text;
    protected IconViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , com.teldevo.ui.views.IconView iconView
        , androidx.appcompat.widget.AppCompatTextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.text = text;
    }
}
