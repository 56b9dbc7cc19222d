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
 * Base binding for the ratings layout. composeView hosts Compose content next to the three text
 * views.
 */
public abstract class OfferRatingsBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final AppCompatTextView ratingText;
    @NonNull
    public final AppCompatTextView reviewCountText;
    @NonNull
    public final AppCompatTextView scoreText;

    protected OfferRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
        , AppCompatTextView ratingText
        , AppCompatTextView reviewCountText
        , AppCompatTextView scoreText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.scoreText = scoreText;
    }

    @NonNull
    public static OfferRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if offer_card_ratings_view's generated binding extends this class.
        // Otherwise it throws ClassCastException.
        return (OfferRatingsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.offer_card_ratings_view, root, attachToRoot, component);
    }

    @NonNull
    public static OfferRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
