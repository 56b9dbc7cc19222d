/*
 * Typed holder for the narrative intro item layout: title, subtitle, description, publisher, CTA
 * button, a background view, a media card and up to five media views. It also carries the bound
 * IntroStoryElement, which subclasses store and render from setElement. The inflate overloads pass
 * the layout id to the data binding runtime, which picks the concrete subclass and fills the view
 * fields; fields the inflated layout lacks can be null, as NarrativeIntroItemBindingImpl shows.
 */
package feature.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldevo.feature.story.model.elements.IntroStoryElement;
import com.teldevo.feature.story.views.CtaButton;
import com.teldevo.feature.story.views.MediaView;
import com.teldevo.feature.story.views.PublisherView;

import app.narrative.LayoutIds;

public abstract class NarrativeIntroItemBinding extends ViewDataBinding {
    public final CtaButton ctaButton;
    /**
     * Bound model for the item, protected so the subclass can read it while applying bindings; a
     * null element makes the subclass clear the texts and show no media.
     */
    protected IntroStoryElement element;
    public final View background;
    public final MaterialCardView mediaCard;
    public final MediaView mediaPrimary;
    public final MediaView mediaQuaternary;
    public final MediaView mediaQuinary;
    public final MediaView mediaSecondary;
    public final MediaView mediaTertiary;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView description;
    public final PublisherView publisher;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    /**
     * Implementations store the element and schedule a rebind; the views change only when
     * executeBindings runs.
     */
    public abstract void setElement(IntroStoryElement introStoryElement);

    /**
     * Arguments arrive in a fixed order chosen by the subclass; swapping two views of the same
     * type would compile but bind content to the wrong view.
     */
    protected NarrativeIntroItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CtaButton ctaButton, View background, ConstraintLayout rootLayout, MediaView mediaPrimary, MediaView mediaSecondary, MediaView mediaTertiary, MediaView mediaQuaternary, MediaView mediaQuinary, MaterialCardView mediaCard, AppCompatTextView description, AppCompatTextView subtitle, AppCompatTextView title, PublisherView publisher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaButton = ctaButton;
        this.background = background;
        this.rootLayout = rootLayout;
        this.mediaPrimary = mediaPrimary;
        this.mediaSecondary = mediaSecondary;
        this.mediaTertiary = mediaTertiary;
        this.mediaQuaternary = mediaQuaternary;
        this.mediaQuinary = mediaQuinary;
        this.mediaCard = mediaCard;
        this.description = description;
        this.subtitle = subtitle;
        this.title = title;
        this.publisher = publisher;
    }

    /**
     * Delegates with the process-wide default binding component.
     */
    public static NarrativeIntroItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NarrativeIntroItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout resource being generated for this binding class.
        return (NarrativeIntroItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.narrative_intro_item, root, attachToRoot, component);
    }
}
