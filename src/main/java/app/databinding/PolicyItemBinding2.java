/*
 * Abstract binding for the policy_item layout with one text view and a String title variable.
 * setTitle is abstract, getTitle returns the protected mTitle field, and the static inflate
 * methods create instances through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PolicyItemBinding2 extends ViewDataBinding {
    // variables
    @Nullable
    protected String mTitle;
    // views
    @NonNull
    public final AppCompatTextView titleText;

    protected PolicyItemBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppCompatTextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Overload that uses DataBindingUtil's default component.
     */
    @NonNull
    public static PolicyItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PolicyItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PolicyItemBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.policy_item, root, attachToRoot, component);
    }

    /**
     * This class never assigns mTitle, so getTitle reflects a value only after an implementation
     * stores it there.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
