/*
 * Declares the binding for a plain text story item. It exposes a container, a title view and a
 * description view, holds the element to display, and offers two inflate helpers that load the
 * text item layout through the data binding library.
 */
package feature.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.R;
import com.teldevo.feature.story.model.elements.TextStoryElement;

public abstract class TextItemBinding extends ViewDataBinding {

    /**
     * Protected so an implementing class can store the element passed to setElement; null until
     * assigned.
     */
    protected TextStoryElement mElement;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView descriptionView;


    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , AppCompatTextView titleView
        , AppCompatTextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    /**
     * Abstract, so the concrete binding decides how and when the element reaches the views.
     */
    public abstract void setElement(@Nullable TextStoryElement Element);

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the text item layout and returns its binding cast to this type; with
        // attachToRoot true the view is also added to root.
        return (TextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.narrative_text_item, root, attachToRoot, bindingComponent);
    }
}
