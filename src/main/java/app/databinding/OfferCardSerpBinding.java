/*
 * Declares the typed view fields of the search-result offer card info block and gives two ways to
 * inflate it. A subclass's constructor receives the six views already found in the inflated layout
 * and passes them up, where each is stored once in a final field. Callers then reach the views
 * through those fields instead of looking them up. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the offer_card_info_serp_view layout id, so the binding
 * returned is the one the data binding mapper builds for that layout.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.cards.OfferCardRatingsView;

/**
 * Views of the offer card's info block in search results (offer_card_info_serp_view): summary,
 * title, ratings, location, the compare check box and the composed price.
 */
public abstract class OfferCardSerpBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView summaryText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final OfferCardRatingsView vRatings;
    @NonNull
    public final AppCompatTextView locationText;
    @NonNull
    public final AppCompatCheckBox ocisvCheckboxCompare;
    @NonNull
    public final ComposeView priceCompose;

    protected OfferCardSerpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView summaryText
        , AppCompatTextView titleText
        , OfferCardRatingsView vRatings
        , AppCompatTextView locationText
        , AppCompatCheckBox ocisvCheckboxCompare
        , ComposeView priceCompose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.vRatings = vRatings;
        this.locationText = locationText;
        this.ocisvCheckboxCompare = ocisvCheckboxCompare;
        this.priceCompose = priceCompose;
    }

    @NonNull
    public static OfferCardSerpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which stays null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OfferCardSerpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.offer_card_info_serp_view, root, attachToRoot, component);
    }
}
