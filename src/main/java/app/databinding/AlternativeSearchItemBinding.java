/*
 * Holds the views of one alternative-search list item (a button, a title and subtitle, a divider
 * and a container) together with two bound values: a search item and a selected flag. The static
 * inflate methods build the binding from the alternative_search_item layout, and a concrete
 * subclass implements the setters that push new values into the views.
 */
package app.databinding;

import app.feed.model.AlternativeSearchItem;
import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AlternativeSearchItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final View container;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Backing values for the getters below; this class only reads them and never assigns them.
     */
    protected AlternativeSearchItem mSearch;
    protected Boolean mSelected;

    /**
     * Views arrive in the order button, divider, title, subtitle, container, which is not the
     * field declaration order, so a subclass must pass them in exactly this sequence.
     */
    protected AlternativeSearchItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton button, View divider, AppCompatTextView title, AppCompatTextView subtitle, View container) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
    }

    public abstract void setSearch(@Nullable AlternativeSearchItem search);

    @Nullable
    public AlternativeSearchItem getSearch() {
        return mSearch;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static AlternativeSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlternativeSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AlternativeSearchItemBinding>inflateInternal(inflater, LayoutIds.alternative_search_item, root, attachToRoot, bindingComponent);
    }
}
