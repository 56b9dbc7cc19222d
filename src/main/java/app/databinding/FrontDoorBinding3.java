/*
 * Defines the front door screen's abstract binding. It holds twenty-five views in final fields
 * plus two bindable variables, a visibility state object and a view model, which are stored in
 * protected fields. A concrete subclass supplies the views through the constructor and implements
 * both setters, which must write uiState and viewModel for the getters to return them. Callers
 * create the binding through inflate, which inflates htg_front_door_fragment, or through bind,
 * which wraps a view already inflated from that layout. Each shorter overload adds
 * DataBindingUtil's default component and defers to the longer one.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.frontdoor.FrontDoorViewModel;
import com.teldevo.ui.views.containers.ObservableNestedScrollView;

import app.frontdoor2.FrontDoorVisibilityManager;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Base binding of htg_front_door_fragment: the front door's views, the uiState whose visibilities
 * drive the sections, and the view model the button calls.
 */
public abstract class FrontDoorBinding3 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final LinearLayout containerContent;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ComposeView fdfFortuneBanner;
    @NonNull
    public final ComposeView fdfKomootBanner;
    @NonNull
    public final RecyclerView fdfRecentWishlistOffers;
    @NonNull
    public final AppCompatTextView fdfRecentWishlistTitle;
    @NonNull
    public final RecyclerView fdfSingleStoryContent;
    @NonNull
    public final RecyclerView fdfStoryContent;
    @NonNull
    public final View fdfStoryContentPosition;
    @NonNull
    public final View ivContentGradient;
    @NonNull
    public final AppCompatImageView ivInspirationImageLogo;
    @NonNull
    public final LoadingDotsView loadingDots;
    /**
     * rvPromotions and promotionsList are separate RecyclerView fields. Each holds whatever view
     * the subclass passes in its own constructor position.
     */
    @NonNull
    public final RecyclerView rvPromotions;
    @NonNull
    public final RecyclerView recentSearchesList;
    @NonNull
    public final RecyclerView recentWishlistList;
    @NonNull
    public final RecyclerView promotionsList;
    @NonNull
    public final RecyclerView viewedOffersList;
    @NonNull
    public final ScrollingPagerIndicator spiIndicator;
    @NonNull
    public final ObservableNestedScrollView svContent;
    @NonNull
    public final AppCompatTextView recentSearchesHeader;
    @NonNull
    public final AppCompatTextView recentWishlistHeader;
    @NonNull
    public final AppCompatTextView promotionsHeader;
    @NonNull
    public final AppCompatTextView viewedOffersHeader;

    /**
     * Null until a setter stores a value here. The base class never assigns this field, so
     * getUiState returns null unless the subclass's setUiState writes it.
     */
    @Nullable
    protected FrontDoorVisibilityManager uiState;
    /**
     * Follows the same rule as uiState: only the subclass's setViewModel fills it, and
     * getViewModel reads it back.
     */
    @Nullable
    protected FrontDoorViewModel viewModel;

    /**
     * The twenty-five views come after the three binding arguments, in field order. Eight
     * RecyclerView and several text-view parameters share types, so a misplaced argument still
     * compiles and puts the wrong view in a field.
     */
    protected FrontDoorBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , AppCompatButton button
        , LinearLayout containerContent
        , CoordinatorLayout coordinatorLayout
        , ComposeView fdfFortuneBanner
        , ComposeView fdfKomootBanner
        , RecyclerView fdfRecentWishlistOffers
        , AppCompatTextView fdfRecentWishlistTitle
        , RecyclerView fdfSingleStoryContent
        , RecyclerView fdfStoryContent
        , View fdfStoryContentPosition
        , View ivContentGradient
        , AppCompatImageView ivInspirationImageLogo
        , LoadingDotsView loadingDots
        , RecyclerView rvPromotions
        , RecyclerView recentSearchesList
        , RecyclerView recentWishlistList
        , RecyclerView promotionsList
        , RecyclerView viewedOffersList
        , ScrollingPagerIndicator spiIndicator
        , ObservableNestedScrollView svContent
        , AppCompatTextView recentSearchesHeader
        , AppCompatTextView recentWishlistHeader
        , AppCompatTextView promotionsHeader
        , AppCompatTextView viewedOffersHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.button = button;
        this.containerContent = containerContent;
        this.coordinatorLayout = coordinatorLayout;
        this.fdfFortuneBanner = fdfFortuneBanner;
        this.fdfKomootBanner = fdfKomootBanner;
        this.fdfRecentWishlistOffers = fdfRecentWishlistOffers;
        this.fdfRecentWishlistTitle = fdfRecentWishlistTitle;
        this.fdfSingleStoryContent = fdfSingleStoryContent;
        this.fdfStoryContent = fdfStoryContent;
        this.fdfStoryContentPosition = fdfStoryContentPosition;
        this.ivContentGradient = ivContentGradient;
        this.ivInspirationImageLogo = ivInspirationImageLogo;
        this.loadingDots = loadingDots;
        this.rvPromotions = rvPromotions;
        this.recentSearchesList = recentSearchesList;
        this.recentWishlistList = recentWishlistList;
        this.promotionsList = promotionsList;
        this.viewedOffersList = viewedOffersList;
        this.spiIndicator = spiIndicator;
        this.svContent = svContent;
        this.recentSearchesHeader = recentSearchesHeader;
        this.recentWishlistHeader = recentWishlistHeader;
        this.promotionsHeader = promotionsHeader;
        this.viewedOffersHeader = viewedOffersHeader;
    }

    /**
     * The argument may be null, as the annotation allows. An implementation that does not assign
     * the uiState field leaves getUiState returning null.
     */
    public abstract void setUiState(@Nullable FrontDoorVisibilityManager uiState);

    public abstract void setViewModel(@Nullable FrontDoorViewModel viewModel);

    @Nullable
    public FrontDoorVisibilityManager getUiState() {
        return uiState;
    }

    @Nullable
    public FrontDoorViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FrontDoorBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrontDoorBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding typed as FrontDoorBinding3.
        return ViewDataBinding.<FrontDoorBinding3>inflateInternal(inflater, LayoutIds.htg_front_door_fragment, root, attachToRoot, component);
    }

    public static FrontDoorBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FrontDoorBinding3 bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind builds the binding for a view already inflated from
        // htg_front_door_fragment. The cast fails if that binding is not a FrontDoorBinding3.
        return (FrontDoorBinding3) ViewDataBinding.bind(component, view, LayoutIds.htg_front_door_fragment);
    }
}
