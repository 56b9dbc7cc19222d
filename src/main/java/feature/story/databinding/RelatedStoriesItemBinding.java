/*
 * Declares the binding for a related-stories section. It exposes the layout's container, title
 * view and a PersistentStateRecyclerView, holds the element a subclass binds, and inflates the
 * related-stories layout through the data binding library.
 */
package feature.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.R;
import com.teldevo.feature.story.model.elements.RelatedStoriesElement;
import com.teldevo.shared.view.android.PersistentStateRecyclerView;

public abstract class RelatedStoriesItemBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setElement and read on rebind; null until the first call.
     */
    protected RelatedStoriesElement mElement;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final PersistentStateRecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleView;


    protected RelatedStoriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , PersistentStateRecyclerView recyclerView
        , AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * RelatedStoriesItemBindingImpl stores the element and schedules a rebind instead of updating
     * the views immediately.
     */
    public abstract void setElement(@Nullable RelatedStoriesElement Element);

    @NonNull
    public static RelatedStoriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RelatedStoriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; when attachToRoot is true
        // the view is also added to root.
        return (RelatedStoriesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.narrative_related_stories_item, root, attachToRoot, bindingComponent);
    }
}
