/*
 * Base binding that holds the fragment container view of a full-screen layout, for subclasses that
 * locate it and pass it to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FullScreenBindingBase extends ViewDataBinding {
    public final androidx.fragment.app.FragmentContainerView container;

    protected FullScreenBindingBase(Object bindingComponent, View root, int localFieldCount
            , androidx.fragment.app.FragmentContainerView container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
