/*
 * Declares the binding for the story intro backdrop item. It holds a media background inside a
 * card, four constraint guidelines, the root container, a call-to-action button, a label, a
 * publisher view, and title and subtitle texts. There are no bound variables. The three-argument
 * inflate uses the default binding component and forwards to the four-argument one, which inflates
 * story_element_intro_backdrop_item and casts the result.
 */
package feature.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StoryElementIntroBackdropItemBinding extends ViewDataBinding {

    /**
     * All twelve views are final and marked non-null; the constructor assigns them without checks.
     */
    @NonNull
    public final com.teldevo.feature.story.views.MediaView background;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineMiddle;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.teldevo.feature.story.views.CtaButton ctaButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;
    @NonNull
    public final com.teldevo.feature.story.views.PublisherView publisher;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * Parameter order differs from field order because the guidelines are spread out:
     * guidelineBottom is third, guidelineEnd seventh, guidelineMiddle ninth and guidelineTop last.
     * A subclass must pass views in this parameter order, not in the order of the field list.
     */
    protected StoryElementIntroBackdropItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.teldevo.feature.story.views.MediaView background
        , com.google.android.material.card.MaterialCardView card
        , androidx.constraintlayout.widget.Guideline guidelineBottom
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.teldevo.feature.story.views.CtaButton ctaButton
        , androidx.appcompat.widget.AppCompatTextView label
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , com.teldevo.feature.story.views.PublisherView publisher
        , androidx.constraintlayout.widget.Guideline guidelineMiddle
        , androidx.appcompat.widget.AppCompatTextView subtitle
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.constraintlayout.widget.Guideline guidelineTop
    ) {
        // Each argument is stored in the field of the same name; same-typed views such as the four
        // guidelines can only be told apart by position.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.card = card;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineTop = guidelineTop;
        this.container = container;
        this.ctaButton = ctaButton;
        this.label = label;
        this.publisher = publisher;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static StoryElementIntroBackdropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoryElementIntroBackdropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the inflated layout's binding is not this type.
        return (StoryElementIntroBackdropItemBinding) ViewDataBinding.inflateInternal(inflater, app.narrative.LayoutIds.story_element_intro_backdrop_item, root, attachToRoot, component);
    }
}
