/*
 * Holds an icon view and two text views, a primary and a secondary one, as public final fields
 * that a concrete binding fills through this constructor after passing the component, root and
 * observable count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.IconView;

public abstract class IconTextViewBinding extends ViewDataBinding {

    public final IconView icon;

    public final TextView primaryText;

    public final TextView secondaryText;

    protected IconTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IconView icon, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
