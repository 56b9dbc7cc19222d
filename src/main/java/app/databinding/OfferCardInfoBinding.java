/*
 * Abstract base binding for the offer card info layout. It holds final references to the layout's
 * nine views and three boolean variables (rating, price and badge) that a subclass turns into view
 * state. Callers create it through inflate, which uses the default DataBindingComponent unless one
 * is passed and casts the inflated binding to this type. They then set the flags through the
 * abstract setters.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.cards.OfferCardRatingsView;

abstract public class OfferCardInfoBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public final Barrier barrier;

    public final AppCompatImageView icon;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView priceText;

    public final ComposeView composeView;

    public final OfferCardRatingsView ratingsView;

    public final AppCompatTextView locationText;

    /**
     * These flags hold values for the subclass's setters to store; as Java booleans they start
     * false.
     */
    protected boolean showRating;

    protected boolean showPrice;

    protected boolean showBadge;

    /**
     * The concrete binding calls this with views already found by mapBindings. _localFieldCount is
     * the number of observable fields it tracks.
     */
    protected OfferCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatButton button, Barrier barrier, AppCompatImageView icon, AppCompatTextView titleText,
                                   AppCompatTextView subtitleText, AppCompatTextView priceText, ComposeView composeView,
                                   OfferCardRatingsView ratingsView, AppCompatTextView locationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.barrier = barrier;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.composeView = composeView;
        this.ratingsView = ratingsView;
        this.locationText = locationText;
    }

    public abstract void setShowRating(boolean showRating);

    public abstract void setShowPrice(boolean showPrice);

    public abstract void setShowBadge(boolean showBadge);

    public static OfferCardInfoBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        // Delegates using the global default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OfferCardInfoBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               Object component) {
        // inflateInternal inflates offer_card_info_details_view and returns the binding made for
        // it; the cast fails if that binding is of another type.
        return (OfferCardInfoBinding) inflateInternal(inflater, LayoutIds.offer_card_info_details_view, root,
                attachToRoot, component);
    }
}
