/*
 * Data binding base class for the view_input_field layout, exposing its TextInputEditText and
 * TextInputLayout as final fields. Both inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal; the three-argument form supplies DataBindingUtil's default
 * binding component.
 */
package app.ui.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.snackbar.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewInputFieldBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputEditText;
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Subclasses pass in views they have already located. The base class only stores them, and the
     * annotations declare both non-null.
     */
    protected ViewInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText inputEditText, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public static ViewInputFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInputFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is taken from app.snackbar.R, so view_input_field must exist among
        // that module's resources.
        return ViewInputFieldBinding.<ViewInputFieldBinding>inflateInternal(inflater, R.layout.view_input_field, root, attachToRoot, component);
    }
}
