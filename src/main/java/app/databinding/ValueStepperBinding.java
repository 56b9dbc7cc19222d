/*
 * Abstract binding for the view_value_stepper layout, with decrement and increment image buttons,
 * an icon, and value, title and hint text views, all exposed as public final fields. It declares
 * no variables or binding logic of its own. Instances come from the static inflate methods, which
 * pass the layout id to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ValueStepperBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatImageButton decrementButton;
    @NonNull
    public final AppCompatImageButton incrementButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView hintText;

    /**
     * Each view argument is kept as given, and bindingComponent and localFieldCount go to
     * ViewDataBinding unchanged.
     */
    protected ValueStepperBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppCompatImageButton decrementButton
        , @NonNull AppCompatImageButton incrementButton
        , @NonNull AppCompatImageView iconImage
        , @NonNull AppCompatTextView valueText
        , @NonNull AppCompatTextView titleText
        , @NonNull AppCompatTextView hintText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static ValueStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates view_value_stepper and the result is cast to this type. With
     * attachToRoot true and a non-null root, the stepper is added to root.
     */
    @NonNull
    public static ValueStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ValueStepperBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.view_value_stepper, root, attachToRoot, component);
    }
}
