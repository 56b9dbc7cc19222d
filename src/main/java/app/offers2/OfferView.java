/*
 * Declares the view operations for one offer: binding an OfferItem, progress display, state
 * checks, refresh, price visibility, and a price stream per offer.
 */
package app.offers2;

import androidx.databinding.ObservableInt;

import com.teldevo.shared.common.model.feed.OfferItem;

import io.reactivex.Observable;

public interface OfferView {
    void bindOffer(OfferItem to);

    void hideProgress();

    boolean isEmpty();

    boolean isFavorite();

    void refresh();

    void showProgress();

    ObservableInt getPriceVisibility();

    Observable observeOfferPrice(String offerId);
}
