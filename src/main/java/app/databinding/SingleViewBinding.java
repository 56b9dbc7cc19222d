/*
 * Minimal binding that keeps one view in a public final field and passes the binding component,
 * root and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
    public final View view;
    protected SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
    }
}
