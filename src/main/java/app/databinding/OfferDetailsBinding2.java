/*
 * Abstract binding base for an offer details layout. It holds final references to the layout's
 * views, which a subclass constructor passes in, and protected fields for five bound variables: a
 * loading flag, a button-visibility flag, a details item, price info and a view model. The setters
 * are abstract, so the subclass decides how each variable drives the views and when rebinding
 * happens.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.feed.model.DetailsItem;

import com.teldevo.shared.common.model.offers.OfferPriceInfo;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.details.DetailsBaseViewModel;

public abstract class OfferDetailsBinding2 extends ViewDataBinding {
    public final LoadingDotsView loadingDotsView;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ConstraintLayout priceContainer;
    public final LinearLayout itemsContainer;
    public final LoadingDotsView loadingDotsOverlay;
    public final Guideline guideline;
    public final AppCompatTextView titleText;
    /**
     * A Compose host inside the view layout; this class only keeps the reference and sets no
     * content on it.
     */
    public final ComposeView composeView;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subtitleText;
    public final View divider;
    /**
     * Variable storage that the subclass reads when binding; the base class never writes these
     * fields.
     */
    protected boolean mLoading;
    protected boolean mButtonsVisible;
    protected DetailsItem mDetailsState;
    protected OfferPriceInfo mPriceInfo;
    protected DetailsBaseViewModel mViewModel;

    protected OfferDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   LoadingDotsView loadingDotsView, AppCompatButton primaryButton,
                                   AppCompatButton secondaryButton, ConstraintLayout priceContainer,
                                   LinearLayout itemsContainer, LoadingDotsView loadingDotsOverlay,
                                   Guideline guideline, AppCompatTextView titleText, ComposeView composeView,
                                   AppCompatTextView priceText, AppCompatTextView subtitleText, View divider) {
        // _localFieldCount is the number of observable fields the subclass will register, passed
        // unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // The view fields are assigned after the parent constructor returns, so they are still
        // null while ViewDataBinding's constructor runs.
        this.loadingDotsView = loadingDotsView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.priceContainer = priceContainer;
        this.itemsContainer = itemsContainer;
        this.loadingDotsOverlay = loadingDotsOverlay;
        this.guideline = guideline;
        this.titleText = titleText;
        this.composeView = composeView;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * The loading and button-visibility setters take primitives, so unlike the three object
     * setters below they have no null case.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setButtonsVisible(boolean buttonsVisible);

    public abstract void setDetailsState(DetailsItem detailsState);

    public abstract void setPriceInfo(OfferPriceInfo priceInfo);

    public abstract void setViewModel(DetailsBaseViewModel viewModel);
}
