/*
 * Gives typed access to an offer unit card's views, namely an outer card, a content layout, the
 * unit info view and the media view, and inflates the offer unit list item layout into this
 * binding type.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldevo.ui.components.cards.offer.OfferCardMediaView;
import com.teldevo.ui.components.cards.offer.OfferUnitCardInfoView;

public abstract class OfferUnitListItemBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ConstraintLayout contentLayout;

    public final OfferUnitCardInfoView unitInfoView;

    public final OfferCardMediaView mediaView;

    public final MaterialCardView cardContainer;

    protected OfferUnitListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardView, ConstraintLayout contentLayout,
            OfferUnitCardInfoView unitInfoView, OfferCardMediaView mediaView,
            MaterialCardView cardContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.unitInfoView = unitInfoView;
        this.mediaView = mediaView;
        this.cardContainer = cardContainer;
    }

    public static OfferUnitListItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OfferUnitListItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Casts the binding inflated for LayoutIds.offer_unit_list_item, failing with
        // ClassCastException if that layout binds to a different class; when attachToRoot is
        // false, root only supplies layout parameters.
        return (OfferUnitListItemBinding) ViewDataBinding
                .inflateInternal(inflater, LayoutIds.offer_unit_list_item, root, attachToRoot,
                        bindingComponent);
    }
}
