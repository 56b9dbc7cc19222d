/*
 * Abstract binding for the sale-type filter item layout, exposing its check box, container and
 * label views plus a nullable Value that a subclass binds through setValue. The static inflate
 * methods build it from the filters_sale_type_item layout, and the shorter one supplies the
 * default binding component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.common.model.Value;

public abstract class FiltersSaleTypeItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Protected so that subclasses can store and read the bound Value; it is null until assigned.
     */
    protected Value value;

    protected FiltersSaleTypeItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatCheckBox checkBox,
            ConstraintLayout container,
            AppCompatTextView label
    ) {
        // _localFieldCount tells the base class how many observable slots the concrete subclass
        // uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.label = label;
    }

    public abstract void setValue(@Nullable Value Value);

    @NonNull
    public static FiltersSaleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Same as the four-argument form called with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FiltersSaleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        // attachToRoot is passed through unchanged; when it is true the inflated layout is added
        // to root.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.filters_sale_type_item, root, attachToRoot, bindingComponent);
    }
}
