/*
 * Base binding for a search list offer item. It holds a container, an offer gallery, an info view,
 * a selection label and two material cards, and inflates the search_list_offer_item layout into
 * this type. It declares no variables, and the concrete subclass decides which layout view goes
 * into each field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchListOfferItemBinding extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final com.teldevo.ui.components.cards.offer.OfferCardGalleryView gallery;
    public final com.google.android.material.card.MaterialCardView topCard;
    public final com.teldevo.ui.components.cards.offer.OfferCardInfoSerpView info;
    public final com.google.android.material.card.MaterialCardView bottomCard;
    public final android.widget.TextView sloiSelectionLabel;
    /**
     * Stores the views exactly as passed. The caller chooses which located view fills each field,
     * so a field's name need not match the view it holds.
     */
    protected SearchListOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , com.teldevo.ui.components.cards.offer.OfferCardGalleryView gallery
        , com.google.android.material.card.MaterialCardView topCard
        , com.teldevo.ui.components.cards.offer.OfferCardInfoSerpView info
        , com.google.android.material.card.MaterialCardView bottomCard
        , android.widget.TextView sloiSelectionLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.gallery = gallery;
        this.topCard = topCard;
        this.info = info;
        this.bottomCard = bottomCard;
        this.sloiSelectionLabel = sloiSelectionLabel;
    }
    public static SearchListOfferItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SearchListOfferItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the item is added to root; with false, root only supplies layout
        // parameters.
        return (SearchListOfferItemBinding) ViewDataBinding.inflateInternal(inflater, app.resources2.LayoutIds.search_list_offer_item, root, attachToRoot, bindingComponent);
    }
}
