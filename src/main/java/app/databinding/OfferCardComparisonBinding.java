/*
 * Abstract binding for the offer_card_comparison layout, exposing its text views, images, buttons,
 * a ComposeView, a ratings view and three nested row bindings as public final fields. It declares
 * no variables. Instances come from the static inflate methods, which hand the layout id to
 * ViewDataBinding.inflateInternal and cast the result.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.buttons.HeartToggleButton;
import com.teldevo.ui.views.cards.OfferCardRatingsView;

public abstract class OfferCardComparisonBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final AppCompatButton favoriteButton;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView priceLabel;
    /**
     * These three members hold IconTextBinding2 instances rather than views.
     */
    @NonNull
    public final IconTextBinding2 firstRow;
    @NonNull
    public final IconTextBinding2 secondRow;
    @NonNull
    public final IconTextBinding2 thirdRow;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final AppCompatTextView ratingText;
    @NonNull
    public final AppCompatTextView reviewText;
    /**
     * A ComposeView hosts Jetpack Compose content inside this view-based layout. Nothing in this
     * class sets that content.
     */
    @NonNull
    public final ComposeView composeContainer;
    @NonNull
    public final OfferCardRatingsView ratingsView;
    @NonNull
    public final AppCompatTextView distanceText;
    @NonNull
    public final AppCompatTextView priceValueText;
    @NonNull
    public final HeartToggleButton heartButton;

    /**
     * Stores each argument unchanged, so any subclass must pass the views in exactly this
     * parameter order.
     */
    protected OfferCardComparisonBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppCompatTextView titleText
        , @NonNull AppCompatTextView subtitleText
        , @NonNull ImageView thumbnailImage
        , @NonNull AppCompatButton favoriteButton
        , @NonNull AppCompatTextView priceText
        , @NonNull AppCompatTextView priceLabel
        , @NonNull IconTextBinding2 firstRow
        , @NonNull IconTextBinding2 secondRow
        , @NonNull IconTextBinding2 thirdRow
        , @NonNull ImageView badgeImage
        , @NonNull AppCompatTextView ratingText
        , @NonNull AppCompatTextView reviewText
        , @NonNull ComposeView composeContainer
        , @NonNull OfferCardRatingsView ratingsView
        , @NonNull AppCompatTextView distanceText
        , @NonNull AppCompatTextView priceValueText
        , @NonNull HeartToggleButton heartButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
        this.favoriteButton = favoriteButton;
        this.priceText = priceText;
        this.priceLabel = priceLabel;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.badgeImage = badgeImage;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.composeContainer = composeContainer;
        this.ratingsView = ratingsView;
        this.distanceText = distanceText;
        this.priceValueText = priceValueText;
        this.heartButton = heartButton;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static OfferCardComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on inflateInternal producing the binding for offer_card_comparison. With
     * attachToRoot true and a non-null root, the card is added to root.
     */
    @NonNull
    public static OfferCardComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OfferCardComparisonBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.offer_card_comparison, root, attachToRoot, component);
    }
}
