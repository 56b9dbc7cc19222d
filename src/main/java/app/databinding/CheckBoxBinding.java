/*
 * Base binding that exposes a single checkbox view, stored after the shared binding arguments have
 * gone to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    protected CheckBoxBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            AppCompatCheckBox checkBox
    ) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = checkBox;
    }
}
