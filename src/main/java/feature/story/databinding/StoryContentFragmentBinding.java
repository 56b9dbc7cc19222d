/*
 * Declares the binding for the story content fragment layout, holding the back button, the
 * coordinator root, the story-elements list and the toolbar container. Unlike the item bindings it
 * offers bind rather than inflate, attaching to a view that already exists.
 */
package feature.story.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StoryContentFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton back;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView storyElements;
    @NonNull
    public final android.widget.LinearLayout toolbar;

    protected StoryContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton back
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.recyclerview.widget.RecyclerView storyElements
        , android.widget.LinearLayout toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.coordinator = coordinator;
        this.storyElements = storyElements;
        this.toolbar = toolbar;
    }

    public static StoryContentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StoryContentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the story_content_fragment layout on the given view and casts
        // it to this type; the one-argument form passes the default component.
        return (StoryContentFragmentBinding)bind(component, view, app.narrative.LayoutIds.story_content_fragment);
    }
}
