package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the owner login layout (owner_login_layout): its login button. Declares no variables.
 */
public abstract class OwnerLoginLayoutBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton ollLoginButton;

    protected OwnerLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton ollLoginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ollLoginButton = ollLoginButton;
    }
}
