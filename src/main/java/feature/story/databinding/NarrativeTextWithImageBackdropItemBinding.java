/*
 * Binding type for the narrative_text_with_image_backdrop_item layout. It holds final references
 * to the layout's views and the current element, and it inflates the layout through the data
 * binding runtime. Callers change the element through setElement, which a concrete subclass
 * implements and then reads back from the element field when writing the views.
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

public abstract class NarrativeTextWithImageBackdropItemBinding extends ViewDataBinding {

    /**
     * Protected so that the implementing subclass can store it in setElement and read it during
     * binding; it is null until an element is set.
     */
    protected TextWithImageStoryElement element;
    public final CtaButton cta;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    public final MediaView mediaView;
    public final com.google.android.material.card.MaterialCardView mediaCard;
    public final androidx.appcompat.widget.AppCompatTextView descriptionView;
    public final androidx.appcompat.widget.AppCompatTextView subTitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * Only stores the views handed in by the subclass; _localFieldCount tells the runtime how many
     * observable fields the binding tracks.
     */
    protected NarrativeTextWithImageBackdropItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CtaButton ctaView,
            androidx.constraintlayout.widget.ConstraintLayout containerView,
            androidx.constraintlayout.widget.Guideline guidelineBottomView,
            androidx.constraintlayout.widget.Guideline guidelineEndView,
            androidx.constraintlayout.widget.Guideline guidelineStartView,
            androidx.constraintlayout.widget.Guideline guidelineTopView,
            MediaView mediaViewView,
            com.google.android.material.card.MaterialCardView mediaCardView,
            androidx.appcompat.widget.AppCompatTextView descriptionViewView,
            androidx.appcompat.widget.AppCompatTextView subTitleViewView,
            androidx.appcompat.widget.AppCompatTextView titleViewView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cta = ctaView;
        this.container = containerView;
        this.guidelineBottom = guidelineBottomView;
        this.guidelineEnd = guidelineEndView;
        this.guidelineStart = guidelineStartView;
        this.guidelineTop = guidelineTopView;
        this.mediaView = mediaViewView;
        this.mediaCard = mediaCardView;
        this.descriptionView = descriptionViewView;
        this.subTitleView = subTitleViewView;
        this.titleView = titleViewView;
    }

    /**
     * Uses the default binding component from DataBindingUtil; when attachToRoot is true, the
     * inflated layout is added to root.
     */
    public static NarrativeTextWithImageBackdropItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        return NarrativeTextWithImageBackdropItemBinding.inflateWithComponent(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    /**
     * inflateInternal inflates the layout by its id and returns the binding that the runtime
     * creates for it; the cast requires that binding to be a subclass of this type, or it throws
     * ClassCastException.
     */
    public static NarrativeTextWithImageBackdropItemBinding inflateWithComponent(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component
    ) {
        return (NarrativeTextWithImageBackdropItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.narrative_text_with_image_backdrop_item,
                root,
                attachToRoot,
                component
        );
    }

    /**
     * Sets the element the views display; the views change on the next rebind rather than
     * immediately.
     */
    public abstract void setElement(TextWithImageStoryElement element);
}
