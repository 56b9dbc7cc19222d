/*
 * Declares the typed view holder for the inline offers item layout. Its public final fields give
 * callers direct access to the card, the media and info views and two layout containers. The
 * inflate methods load the layout through the data binding library and return the binding it
 * creates for that layout id.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldevo.ui.components.cards.offer.OfferCardInfoView;
import com.teldevo.ui.components.cards.offer.OfferCardMediaView;

public abstract class InlineOffersItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final MaterialCardView card;
    public final OfferCardMediaView mediaView;
    public final OfferCardInfoView infoView;
    public final FrameLayout contentContainer;
    /**
     * Only stores the views it is handed; the subclass decides which located view goes into each
     * field.
     */
    protected InlineOffersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, MaterialCardView card, OfferCardMediaView mediaView,
            OfferCardInfoView infoView, FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.card = card;
        this.mediaView = mediaView;
        this.infoView = infoView;
        this.contentContainer = contentContainer;
    }
    /**
     * Same as the four-argument form using DataBindingUtil's default component, so callers that
     * never set a component need not pass one.
     */
    public static InlineOffersItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id to inflateInternal, which inflates it and returns the binding as this
     * type.
     */
    public static InlineOffersItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<InlineOffersItemBinding>inflateInternal(inflater, LayoutIds.inline_offers_item, root, attachToRoot, component);
    }
}
