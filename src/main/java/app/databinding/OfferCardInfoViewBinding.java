/*
 * Exposes the views of the offer card info layout as final fields: a constraint barrier, an icon
 * image, a Compose host view, three text views and a ratings view. It declares no variable, so it
 * only gives typed access to views. inflate resolves the layout resource through ViewDataBinding
 * and casts the result to this type.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.cards.OfferCardRatingsView;

public abstract class OfferCardInfoViewBinding extends ViewDataBinding {

    public final Barrier barrier;

    public final AppCompatImageView icon;

    /**
     * Hosts Jetpack Compose content inside this view-based layout.
     */
    public final ComposeView composeView;

    public final AppCompatTextView ratingText;

    public final AppCompatTextView reviewText;

    public final AppCompatTextView distanceText;

    public final OfferCardRatingsView ratingsView;

    protected OfferCardInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, AppCompatImageView icon, ComposeView composeView,
            AppCompatTextView ratingText, AppCompatTextView reviewText,
            AppCompatTextView distanceText, OfferCardRatingsView ratingsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.icon = icon;
        this.composeView = composeView;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.distanceText = distanceText;
        this.ratingsView = ratingsView;
    }

    public static OfferCardInfoViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OfferCardInfoViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // attachToRoot is passed through unchanged, so with true the inflated view is added to
        // root.
        return (OfferCardInfoViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.offer_card_info_view, root, attachToRoot, bindingComponent);
    }
}
