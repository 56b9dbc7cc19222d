/*
 * Base binding for a single-selection item built around one radio button. Subclasses implement
 * setText and setChecked, and the protected text and checked fields hold the values they bind. The
 * static inflate methods build it from the single_selection_item layout.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

abstract public class SingleSelectionItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatRadioButton radioButton;

    protected String text;
    /**
     * Defaults to false until setChecked runs.
     */
    protected boolean checked;

    protected SingleSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatRadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
    public abstract void setText(java.lang.String text);

    public abstract void setChecked(boolean checked);

    public static SingleSelectionItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SingleSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     Object bindingComponent) {
        // inflateInternal inflates single_selection_item into root, attaching it only when
        // attachToRoot is true.
        return (SingleSelectionItemBinding) ViewDataBinding.<SingleSelectionItemBinding>inflateInternal(inflater, LayoutIds.single_selection_item, root, attachToRoot, bindingComponent);
    }
}
