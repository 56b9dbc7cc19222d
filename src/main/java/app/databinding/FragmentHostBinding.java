package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a screen that hosts a fragment in its fragment container. Declares no variables.
 */
public abstract class FragmentHostBinding extends ViewDataBinding {

    public final android.widget.FrameLayout fragmentContainer;

    protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
