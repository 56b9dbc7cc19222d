/*
 * Base binding that holds the single button of a permission request layout, for subclasses that
 * locate it and pass it in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PermissionRequestBindingBase extends ViewDataBinding {
    public final android.widget.Button button;

    protected PermissionRequestBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

}
