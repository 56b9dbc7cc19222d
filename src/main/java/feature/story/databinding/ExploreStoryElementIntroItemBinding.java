/*
 * Typed holder for the views of the explore story intro item layout: a title, subtitle and
 * description inside a text container, plus a media view and a CTA button under a constraint root.
 * The inflate overloads pass the layout id to the data binding runtime, which builds the concrete
 * subclass and fills these fields. The binding declares no variables, so callers set content on
 * the views directly.
 */
package feature.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.narrative.LayoutIds;
import com.teldevo.feature.story.views.CtaButton;
import com.teldevo.feature.story.views.MediaView;

public abstract class ExploreStoryElementIntroItemBinding extends ViewDataBinding {
    public final CtaButton ctaButton;
    public final AppCompatTextView description;
    public final MediaView image;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitle;
    public final LinearLayout textsContainer;
    public final AppCompatTextView title;

    /**
     * Each field is assigned once here from the views the subclass located; _localFieldCount is
     * forwarded unchanged to the base class.
     */
    protected ExploreStoryElementIntroItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, CtaButton ctaButton, AppCompatTextView description, MediaView image, AppCompatTextView subtitle, LinearLayout textsContainer, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ctaButton = ctaButton;
        this.description = description;
        this.image = image;
        this.subtitle = subtitle;
        this.textsContainer = textsContainer;
        this.title = title;
    }

    /**
     * Uses the application-wide default binding component for callers that don't supply their own.
     */
    public static ExploreStoryElementIntroItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ExploreStoryElementIntroItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout resource is generated for this binding type;
        // attachToRoot decides whether the inflated root joins the given parent.
        return (ExploreStoryElementIntroItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.explore_story_element_intro_item, root, attachToRoot, component);
    }
}
