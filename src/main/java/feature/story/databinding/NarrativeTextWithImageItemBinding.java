/*
 * Binding type for the narrative_text_with_image_item layout, whose views a concrete subclass
 * fills from a TextWithImageStoryElement. It keeps final references to a call-to-action button,
 * text views, several media views and two cards, and it holds the current element. Static methods
 * inflate the layout through the data binding runtime, while setElement is left to the subclass.
 */
package feature.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.narrative.LayoutIds;
import com.teldevo.feature.story.model.elements.TextWithImageStoryElement;
import com.teldevo.feature.story.views.CtaButton;
import com.teldevo.feature.story.views.MediaView;

public abstract class NarrativeTextWithImageItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setElement and read during binding; null until an element is set.
     */
    protected TextWithImageStoryElement element;
    public final CtaButton cta;
    public final View contentView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Every view field holds whatever the subclass constructor passes, and Java allows any of
     * these to be null.
     */
    public final MediaView leftMediaView;
    public final MediaView rightMediaView;
    public final MediaView aboveMediaView;
    public final MediaView belowMediaView;
    public final MediaView backgroundMediaView;
    public final com.google.android.material.card.MaterialCardView imageCard;
    public final MediaView mediaView;
    public final com.google.android.material.card.MaterialCardView mediaCard;
    public final androidx.appcompat.widget.AppCompatTextView descriptionView;
    public final androidx.appcompat.widget.AppCompatTextView subTitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * Only stores the views handed in by the subclass; _localFieldCount is the number of
     * observable fields the runtime tracks.
     */
    protected NarrativeTextWithImageItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CtaButton ctaView,
            View contentViewView,
            androidx.constraintlayout.widget.ConstraintLayout containerView,
            MediaView leftMediaViewView,
            MediaView rightMediaViewView,
            MediaView aboveMediaViewView,
            MediaView belowMediaViewView,
            MediaView backgroundMediaViewView,
            com.google.android.material.card.MaterialCardView imageCardView,
            MediaView mediaViewView,
            com.google.android.material.card.MaterialCardView mediaCardView,
            androidx.appcompat.widget.AppCompatTextView descriptionViewView,
            androidx.appcompat.widget.AppCompatTextView subTitleViewView,
            androidx.appcompat.widget.AppCompatTextView titleViewView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cta = ctaView;
        this.contentView = contentViewView;
        this.container = containerView;
        this.leftMediaView = leftMediaViewView;
        this.rightMediaView = rightMediaViewView;
        this.aboveMediaView = aboveMediaViewView;
        this.belowMediaView = belowMediaViewView;
        this.backgroundMediaView = backgroundMediaViewView;
        this.imageCard = imageCardView;
        this.mediaView = mediaViewView;
        this.mediaCard = mediaCardView;
        this.descriptionView = descriptionViewView;
        this.subTitleView = subTitleViewView;
        this.titleView = titleViewView;
    }

    /**
     * Uses the default binding component from DataBindingUtil; attachToRoot decides whether the
     * inflated layout is added to root.
     */
    public static NarrativeTextWithImageItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        return NarrativeTextWithImageItemBinding.inflateWithComponent(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    /**
     * inflateInternal inflates the layout by id and returns the runtime's binding for it; the cast
     * throws ClassCastException if that binding is not a subclass of this type.
     */
    public static NarrativeTextWithImageItemBinding inflateWithComponent(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component
    ) {
        return (NarrativeTextWithImageItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.narrative_text_with_image_item,
                root,
                attachToRoot,
                component
        );
    }

    /**
     * Sets the element to display; the views change on the next rebind, not at once.
     */
    public abstract void setElement(TextWithImageStoryElement element);
}
