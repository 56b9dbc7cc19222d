package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a selectable radio row: its radio button. Declares no variables.
 */
public abstract class RadioButtonBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatRadioButton adsiRadioButton;

    protected RadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatRadioButton adsiRadioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsiRadioButton = adsiRadioButton;
    }
}
