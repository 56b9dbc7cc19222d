/*
 * Inflates the offer_card_ratings_view layout and returns it as this typed binding, whose public
 * fields give direct access to its four views. The parent class receives the binding component,
 * root view and observed-field count, and the subclass supplies the views.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the ratings layout. rbRating hosts Compose content next to the three text
 * views.
 */
public abstract class OfferRatingsBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView rbRating;
    @NonNull
    public final AppCompatTextView ratingText;
    @NonNull
    public final AppCompatTextView tvRatingCount;
    @NonNull
    public final AppCompatTextView tvRatingLabel;

    protected OfferRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView rbRating
        , AppCompatTextView ratingText
        , AppCompatTextView tvRatingCount
        , AppCompatTextView tvRatingLabel
        ) {
        // The super call comes first, so the view fields are assigned only after the parent is set
        // up.
        super(_bindingComponent, _root, _localFieldCount);
        this.rbRating = rbRating;
        this.ratingText = ratingText;
        this.tvRatingCount = tvRatingCount;
        this.tvRatingLabel = tvRatingLabel;
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal. The cast works only if the layout's binding
     * class is a subclass of this type; otherwise it throws ClassCastException.
     */
    @NonNull
    public static OfferRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (OfferRatingsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.offer_card_ratings_view, root, attachToRoot, component);
    }

    @NonNull
    public static OfferRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Without a component argument, the default set on DataBindingUtil is used, which may be
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
