/*
 * Gives callers the text view of an answer paragraph row and one way to create the row. inflate
 * passes details_help_info_item and the default binding component to the library, which builds the
 * concrete subclass that fills the field.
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

/**
 * Binding base of an answer paragraph row (details_help_info_item): its text. Declares no variables.
 */
public abstract class TalsaNiaInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView text;

    /**
     * Only a subclass calls this, passing the text view it looked up.
     */
    protected TalsaNiaInfoItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    @NonNull
    public static TalsaNiaInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TalsaNiaInfoItemBinding>inflateInternal(inflater, LayoutIds.details_help_info_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
