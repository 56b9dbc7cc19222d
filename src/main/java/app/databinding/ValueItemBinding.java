/*
 * Holds the icon, container and title views of a value item, plus the Value being shown, which a
 * subclass stores through setValue and callers read through getValue.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.common.model.Value;
import com.teldevo.ui.views.IconView;

public abstract class ValueItemBinding extends ViewDataBinding {

    protected Value value;

    public final IconView iconView;

    public final LinearLayout container;

    public final AppCompatTextView titleText;

    protected ValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IconView iconView, LinearLayout container, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setValue(Value value);

    /**
     * Returns the value field, which stays null until something assigns it.
     */
    public Value getValue() {
        return value;
    }
}
