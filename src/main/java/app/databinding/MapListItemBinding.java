package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldevo.ui.components.cards.offer.OfferCardInfoView;
import com.teldevo.ui.components.cards.offer.OfferCardMediaView;

/**
 * Base for a card of the map's offer list: the card, its selection indicator, the offer's media and
 * its info. It declares no binding variables, so the adapter sets everything through the views.
 */
public abstract class MapListItemBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final View indicator;
    public final OfferCardMediaView mediaView;
    public final OfferCardInfoView infoView;
    protected MapListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, View indicator, OfferCardMediaView mediaView, OfferCardInfoView infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.indicator = indicator;
        this.mediaView = mediaView;
        this.infoView = infoView;
    }
    public static MapListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MapListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<MapListItemBinding>inflateInternal(inflater, LayoutIds.map_list_item, root, attachToRoot, component);
    }
}
