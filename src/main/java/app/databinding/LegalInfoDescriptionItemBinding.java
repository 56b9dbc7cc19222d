/*
 * Abstract binding for the legal info description item layout, holding its single description text
 * view. The static inflate methods build it from the legal_info_description_item layout, and the
 * shorter one uses the default binding component.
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

public abstract class LegalInfoDescriptionItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView description;

    /**
     * The layout declares no variables of its own, so only the view reference is stored here.
     */
    protected LegalInfoDescriptionItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView description
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
    }

    @NonNull
    public static LegalInfoDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // Same as the four-argument form called with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LegalInfoDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
        // attachToRoot is passed through unchanged; when it is true the inflated layout is added
        // to root.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.legal_info_description_item, root, attachToRoot, bindingComponent);
    }
}
