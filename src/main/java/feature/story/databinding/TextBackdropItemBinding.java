/*
 * Declares the binding for a text card drawn over a backdrop. It exposes a constraint container,
 * four guidelines, a card holding a media view, title and description text views, and the element
 * those views show. The two inflate helpers load the text backdrop layout through data binding,
 * the shorter one with the default component.
 */
package feature.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldevo.R;
import com.teldevo.feature.story.model.elements.TextStoryElement;
import com.teldevo.feature.story.views.MediaView;

public abstract class TextBackdropItemBinding extends ViewDataBinding {

    /**
     * Set by TextBackdropItemBindingImpl.setElement and read by its executeBindings; null until
     * set.
     */
    protected TextStoryElement mElement;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    /**
     * The four guidelines are exposed as fields only; the binding never writes to them.
     */
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatTextView descriptionView;
    @NonNull
    public final AppCompatTextView titleView;


    protected TextBackdropItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , Guideline guidelineBottom
        , Guideline guidelineEnd
        , Guideline guidelineStart
        , Guideline guidelineTop
        , MediaView mediaView
        , MaterialCardView cardView
        , AppCompatTextView descriptionView
        , AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.mediaView = mediaView;
        this.cardView = cardView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    /**
     * The implementation stores the element and schedules a rebind, so the views change on the
     * next pass.
     */
    public abstract void setElement(@Nullable TextStoryElement Element);

    @NonNull
    public static TextBackdropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TextBackdropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the backdrop layout and returns its binding; with attachToRoot true the view is
        // also added to root.
        return (TextBackdropItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.narrative_text_backdrop_item, root, attachToRoot, bindingComponent);
    }
}
