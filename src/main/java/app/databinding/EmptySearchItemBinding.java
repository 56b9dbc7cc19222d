/*
 * Exposes the empty-search layout's heading, subheading and two action buttons (change dates and
 * remove filters) as final fields. It also provides the inflate entry points for that layout. Both
 * factory methods end in the base class's inflateInternal, and the plain inflate variant only adds
 * DataBindingUtil's default component. The views are fixed when the binding is built and are never
 * reassigned.
 */
package app.databinding;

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

public abstract class EmptySearchItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton changeDatesButton;
    @NonNull
    public final AppCompatButton removeFiltersButton;
    @NonNull
    public final AppCompatTextView headingText;
    @NonNull
    public final AppCompatTextView subheadingText;
    /**
     * _localFieldCount tells the base class how many observable slots to reserve. The
     * implementation passes 0, since nothing in this layout is observed.
     */
    protected EmptySearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton changeDatesButton, AppCompatButton removeFiltersButton,
        AppCompatTextView headingText, AppCompatTextView subheadingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeDatesButton = changeDatesButton;
        this.removeFiltersButton = removeFiltersButton;
        this.headingText = headingText;
        this.subheadingText = subheadingText;
    }
    @NonNull
    public static EmptySearchItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptySearchItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast assumes that the binding built for LayoutIds.empty_search_item is an
        // EmptySearchItemBinding; a mismatch fails here with a ClassCastException.
        return (EmptySearchItemBinding)inflateInternal(inflater, LayoutIds.empty_search_item, root, attachToRoot, bindingComponent);
    }
}
