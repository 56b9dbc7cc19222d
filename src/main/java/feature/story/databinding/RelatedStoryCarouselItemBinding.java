/*
 * Declares the binding for one related-story carousel card. It exposes the frame, card, media,
 * title and publisher views and the element to show, and offers two inflate helpers that load the
 * carousel item layout through data binding. RelatedStoryCarouselItemBindingImpl fills these views
 * from the element.
 */
package feature.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldevo.R;
import com.teldevo.feature.story.model.elements.RelatedStoryElement;
import com.teldevo.feature.story.views.MediaView;
import com.teldevo.feature.story.views.PublisherView;

public abstract class RelatedStoryCarouselItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setElement and read on rebind; may be null.
     */
    protected RelatedStoryElement mElement;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final PublisherView publisherView;


    protected RelatedStoryCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , MediaView mediaView
        , MaterialCardView cardView
        , AppCompatTextView titleView
        , PublisherView publisherView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.mediaView = mediaView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.publisherView = publisherView;
    }

    /**
     * The implementation stores the element and defers the view updates to the next rebind.
     */
    public abstract void setElement(@Nullable RelatedStoryElement Element);

    @NonNull
    public static RelatedStoryCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RelatedStoryCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the carousel item layout and returns its binding; with attachToRoot true the
        // card is also added to root.
        return (RelatedStoryCarouselItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.narrative_related_story_carousel_item, root, attachToRoot, bindingComponent);
    }
}
