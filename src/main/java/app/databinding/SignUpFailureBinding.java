/*
 * Gives typed access to the sign-up failure screen's back button and toolbar, which a subclass
 * passes in through the protected constructor and this class only stores.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of sign_up_failure_activity: the toolbar and the button that leaves the screen.
 */
public abstract class SignUpFailureBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount goes straight to the library; the two views are stored unchanged.
     */
    protected SignUpFailureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton backButton
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
    }
}
