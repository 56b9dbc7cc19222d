/*
 * Declares the binding for the related-story teaser list item. It holds nine view references, from
 * the root container down to the card, media background, publisher view, texts and call-to-action
 * button, all assigned once by the subclass constructor. It declares no bound variables. The
 * three-argument inflate supplies the default binding component and forwards to the four-argument
 * one, which inflates related_story_list_teaser_item and casts the result.
 */
package feature.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RelatedStoryListTeaserItemBinding extends ViewDataBinding {

    /**
     * Views are final and annotated non-null, so a subclass must pass every one; the constructor
     * stores them without checks.
     */
    @NonNull
    public final com.teldevo.feature.story.views.MediaView background;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final com.teldevo.feature.story.views.CtaButton ctaButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView description;
    @NonNull
    public final com.teldevo.feature.story.views.PublisherView publisher;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * Parameters follow the field declaration order. After the base class receives the component,
     * root and local field count, each view argument is stored as-is in the matching field.
     */
    protected RelatedStoryListTeaserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.teldevo.feature.story.views.MediaView background
        , com.google.android.material.card.MaterialCardView card
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.LinearLayout contentContainer
        , com.teldevo.feature.story.views.CtaButton ctaButton
        , androidx.appcompat.widget.AppCompatTextView description
        , com.teldevo.feature.story.views.PublisherView publisher
        , androidx.appcompat.widget.AppCompatTextView subtitle
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.card = card;
        this.container = container;
        this.contentContainer = contentContainer;
        this.ctaButton = ctaButton;
        this.description = description;
        this.publisher = publisher;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static RelatedStoryListTeaserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RelatedStoryListTeaserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the inflated layout's binding is not a
        // RelatedStoryListTeaserItemBinding.
        return (RelatedStoryListTeaserItemBinding) ViewDataBinding.inflateInternal(inflater, app.narrative.LayoutIds.related_story_list_teaser_item, root, attachToRoot, component);
    }
}
