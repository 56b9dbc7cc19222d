/*
 * Holds typed references to the reviews screen's views so code can reach them without lookups by
 * id; a subclass supplies them through the protected constructor. The static inflate and bind
 * pairs are the entry points: the shorter forms pass the default component, and every form goes
 * through the library with the reviews_activity layout id, which decides the concrete binding that
 * comes back. Apart from the inherited binding state, the fields are final and set once at
 * construction.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.views.ErrorView;
import com.teldevo.ui.views.containers.ObservableNestedScrollView;

/**
 * Base binding of reviews_activity: the app bar and toolbar, the scrolling page with the ratings
 * summary (an included binding), the meta reviews, the review count, the translate button and the
 * reviews list, and the loading and error views. It declares no variables.
 */
public abstract class ReviewsBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Typed as plain View, so any kind of view in the layout fits this slot.
     */
    @NonNull
    public final View dividerTranslationButton;
    @NonNull
    public final AppCompatImageView ivInfo;
    @NonNull
    public final ErrorView raErrorView;
    @NonNull
    public final FrameLayout raLoaderLayout;
    @NonNull
    public final LinearLayout raReviewCountLayout;
    @NonNull
    public final RecyclerView raReviewsRecycler;
    /**
     * Not a view but the binding of the included ratings summary layout, so that layout's own
     * views are reached through this object.
     */
    @NonNull
    public final RatingSummaryBaseBinding ratingsViewBinding;
    @NonNull
    public final AppCompatButton raTranslateButton;
    @NonNull
    public final FrameLayout raTranslateContainerButton;
    @NonNull
    public final RecyclerView rvMetaReviews;
    @NonNull
    public final ObservableNestedScrollView svContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvPoweredByGoogle;
    @NonNull
    public final TextView tvWrittenReviewCount;

    /**
     * Every argument is stored as given, so callers must keep this order: several share a type
     * (two LinearLayouts, two FrameLayouts, two RecyclerViews, two TextViews), and a swap within a
     * pair would compile but wire the wrong view.
     */
    protected ReviewsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , LinearLayout contentLayout
        , View dividerTranslationButton
        , AppCompatImageView ivInfo
        , ErrorView raErrorView
        , FrameLayout raLoaderLayout
        , LinearLayout raReviewCountLayout
        , RecyclerView raReviewsRecycler
        , RatingSummaryBaseBinding ratingsViewBinding
        , AppCompatButton raTranslateButton
        , FrameLayout raTranslateContainerButton
        , RecyclerView rvMetaReviews
        , ObservableNestedScrollView svContent
        , Toolbar toolbar
        , TextView tvPoweredByGoogle
        , TextView tvWrittenReviewCount
    ) {
        // _localFieldCount is the number of observables the subclass tracks; it is handed straight
        // to the library.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.contentLayout = contentLayout;
        this.dividerTranslationButton = dividerTranslationButton;
        this.ivInfo = ivInfo;
        this.raErrorView = raErrorView;
        this.raLoaderLayout = raLoaderLayout;
        this.raReviewCountLayout = raReviewCountLayout;
        this.raReviewsRecycler = raReviewsRecycler;
        this.ratingsViewBinding = ratingsViewBinding;
        this.raTranslateButton = raTranslateButton;
        this.raTranslateContainerButton = raTranslateContainerButton;
        this.rvMetaReviews = rvMetaReviews;
        this.svContent = svContent;
        this.toolbar = toolbar;
        this.tvPoweredByGoogle = tvPoweredByGoogle;
        this.tvWrittenReviewCount = tvWrittenReviewCount;
    }

    @NonNull
    public static ReviewsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set on DataBindingUtil for the whole app, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates reviews_activity and returns the binding built for it; with
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ReviewsBindingBase>inflateInternal(inflater, LayoutIds.reviews_activity, root, attachToRoot, component);
    }

    public static ReviewsBindingBase bind(@NonNull View view) {
        // For a view that is already inflated, so nothing new is created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ReviewsBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding the library makes for this view and layout id is a
        // ReviewsBindingBase.
        return (ReviewsBindingBase) bind(component, view, LayoutIds.reviews_activity);
    }
}
