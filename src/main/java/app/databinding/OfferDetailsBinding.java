/*
 * Holds the offer details button, list and title views, plus protected price info and view model
 * fields that subclasses fill through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.shared.common.model.offers.OfferPriceInfo;
import com.teldevo.ui.screens.details.DetailsBaseViewModel;

public abstract class OfferDetailsBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    protected OfferPriceInfo offerPriceInfo;

    protected DetailsBaseViewModel viewModel;

    protected OfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton button, RecyclerView recyclerView, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Nothing here reads either field; each subclass decides whether setting them triggers a
     * rebind.
     */
    public abstract void setOfferPriceInfo(OfferPriceInfo offerPriceInfo);

    public abstract void setViewModel(DetailsBaseViewModel viewModel);
}
