/*
 * Holds the five views of a notification setting row and offers the static ways to get one. The
 * inflate overloads inflate notification_list_item through the data binding library, and the bind
 * overloads attach to a view that is already inflated. Each shorter overload adds the default
 * binding component and calls the fuller one. The concrete subclass that the library builds fills
 * these final fields through the protected constructor.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of notification_list_item: a notification setting row with its name, description,
 * example text and on/off switch. It declares no variables.
 */
public abstract class SwitchItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout nliLayout;
    @NonNull
    public final AppCompatTextView nliDescription;
    @NonNull
    public final AppCompatTextView nliExample;
    @NonNull
    public final AppCompatTextView nliName;
    @NonNull
    public final SwitchCompat nliStatus;

    /**
     * Only a subclass calls this, passing views it has already looked up; _localFieldCount goes to
     * the base class unchanged.
     */
    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout nliLayout
        , AppCompatTextView nliDescription
        , AppCompatTextView nliExample
        , AppCompatTextView nliName
        , SwitchCompat nliStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nliLayout = nliLayout;
        this.nliDescription = nliDescription;
        this.nliExample = nliExample;
        this.nliName = nliName;
        this.nliStatus = nliStatus;
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal lets the library pick the binding class from the layout id; the type
        // argument only casts the result.
        return ViewDataBinding.<SwitchItemBinding>inflateInternal(inflater, LayoutIds.notification_list_item, root, attachToRoot, component);
    }

    public static SwitchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SwitchItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the given view.
        return (SwitchItemBinding) bind(component, view, LayoutIds.notification_list_item);
    }
}
