/*
 * Holds typed references to the views of the front-door screen layout, so callers can reach each
 * one without a lookup. It also keeps slots for a presenter and a view model that concrete
 * subclasses bind. The constructor first hands the binding component, root view and observed-field
 * count to ViewDataBinding. It then stores each view it was given in a final field. Subclasses
 * must implement setPresenter, and nothing in this class assigns mPresenter or mViewModel, so both
 * stay null until a subclass sets them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so it is never created directly; a concrete subclass supplies the resolved views and
 * the binding logic.
 */
public abstract class FrontDoorBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.appcompat.widget.AppCompatButton button;
    public final android.widget.LinearLayout container;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    /**
     * ComposeView hosts let Compose content sit inside this view-based layout, with separate hosts
     * for the header and the footer.
     */
    public final androidx.compose.ui.platform.ComposeView composeHeader;
    public final androidx.compose.ui.platform.ComposeView composeFooter;
    public final androidx.recyclerview.widget.RecyclerView recyclerFeatured;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.recyclerview.widget.RecyclerView recyclerDestinations;
    public final androidx.recyclerview.widget.RecyclerView recyclerPopular;
    public final android.view.View divider;
    public final android.view.View overlay;
    public final androidx.appcompat.widget.AppCompatImageView iconPrimary;
    public final androidx.appcompat.widget.AppCompatImageView iconSecondary;
    public final com.teldevo.shared.view.android.LoadingDotsView loadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerBanner;
    public final androidx.recyclerview.widget.RecyclerView recyclerCategories;
    public final androidx.recyclerview.widget.RecyclerView recyclerReviews;
    public final androidx.recyclerview.widget.RecyclerView recyclerHotels;
    public final androidx.recyclerview.widget.RecyclerView recyclerRegions;
    public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator;
    public final com.teldevo.ui.views.containers.ObservableNestedScrollView scrollView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    public final android.view.View topShadow;
    public final android.view.View bottomShadow;
    /**
     * Protected and non-final, so a concrete subclass can store the presenter passed to
     * setPresenter; it is null until then.
     */
    protected app.frontdoor2.FrontDoorVisibilityManager mPresenter;
    /**
     * View model slot with no setter declared in this class; only a subclass can assign it.
     */
    protected com.teldevo.ui.screens.frontdoor.FrontDoorViewModel mViewModel;

    /**
     * Views arrive already resolved from the inflated hierarchy, and the constructor only stores
     * them, so each field holds exactly what the caller passed, null included.
     */
    protected FrontDoorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.appcompat.widget.AppCompatButton button
        , android.widget.LinearLayout container
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.compose.ui.platform.ComposeView composeHeader
        , androidx.compose.ui.platform.ComposeView composeFooter
        , androidx.recyclerview.widget.RecyclerView recyclerFeatured
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.recyclerview.widget.RecyclerView recyclerDestinations
        , androidx.recyclerview.widget.RecyclerView recyclerPopular
        , android.view.View divider
        , android.view.View overlay
        , androidx.appcompat.widget.AppCompatImageView iconPrimary
        , androidx.appcompat.widget.AppCompatImageView iconSecondary
        , com.teldevo.shared.view.android.LoadingDotsView loadingView
        , androidx.recyclerview.widget.RecyclerView recyclerBanner
        , androidx.recyclerview.widget.RecyclerView recyclerCategories
        , androidx.recyclerview.widget.RecyclerView recyclerReviews
        , androidx.recyclerview.widget.RecyclerView recyclerHotels
        , androidx.recyclerview.widget.RecyclerView recyclerRegions
        , ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator
        , com.teldevo.ui.views.containers.ObservableNestedScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView headerText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView captionText
        , androidx.appcompat.widget.AppCompatTextView footerText
        , android.view.View topShadow
        , android.view.View bottomShadow
    ) {
        // Runs first, as Java requires; the local field count tells ViewDataBinding how many
        // observable slots to reserve for change listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.button = button;
        this.container = container;
        this.coordinator = coordinator;
        this.composeHeader = composeHeader;
        this.composeFooter = composeFooter;
        this.recyclerFeatured = recyclerFeatured;
        this.titleText = titleText;
        this.recyclerDestinations = recyclerDestinations;
        this.recyclerPopular = recyclerPopular;
        this.divider = divider;
        this.overlay = overlay;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.loadingView = loadingView;
        this.recyclerBanner = recyclerBanner;
        this.recyclerCategories = recyclerCategories;
        this.recyclerReviews = recyclerReviews;
        this.recyclerHotels = recyclerHotels;
        this.recyclerRegions = recyclerRegions;
        this.pagerIndicator = pagerIndicator;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.topShadow = topShadow;
        this.bottomShadow = bottomShadow;
    }
    /**
     * Each concrete binding decides how storing the presenter affects its pending bindings.
     */
    public abstract void setPresenter(app.frontdoor2.FrontDoorVisibilityManager presenter);
}
