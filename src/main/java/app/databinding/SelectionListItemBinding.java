/*
 * Base binding for a selectable list row that holds a label, a description, a radio button and the
 * row's LinearLayout. A subclass passes the views in, and the constructor only stores them after
 * the parent is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SelectionListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RadioButton selection;

    protected SelectionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView description
        , AppCompatTextView label
        , LinearLayout root
        , RadioButton selection
        ) {
        // Java requires this call first; the component, root and observed-field count belong to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.label = label;
        this.root = root;
        this.selection = selection;
    }
}
