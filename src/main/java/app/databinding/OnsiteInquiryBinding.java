package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.common.model.offers.ProviderOffer;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.inquiry.OnsiteInquiryViewModel;
import com.teldevo.ui.views.DateSelectionView;

import app.config2.DataLoader;
import inquiry.form.FormState;

/**
 * Base binding for the onsite inquiry screen. Every view field is non-null and assigned once in
 * the constructor. The variables form, dateRange, providerOffer and viewModel are stored through
 * subclass setters.
 */
public abstract class OnsiteInquiryBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatButton btSubmit;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Guidelines only position other views and draw nothing.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Hosts Compose content inside this view-based layout.
     */
    @NonNull
    public final ComposeView onsiteInquiryComposeView;

    @NonNull
    public final Space space;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvCheckInDate;

    @NonNull
    public final AppCompatTextView tvCheckInLabel;

    @NonNull
    public final AppCompatTextView tvCheckOutDate;

    @NonNull
    public final AppCompatTextView tvCheckOutLabel;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final AppCompatTextView tvGuestsCount;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final DateSelectionView vCheckInDate;

    @NonNull
    public final DateSelectionView vCheckOutDate;

    @NonNull
    public final LinearLayout vContainerContent;

    @NonNull
    public final ConstraintLayout vContainerForm;

    @NonNull
    public final FrameLayout vContainerLoading;

    @NonNull
    public final LoadingDotsView vLoadingDots;

    @NonNull
    public final LoadingDotsView vLoadingDotsBottom;

    @NonNull
    public final LinearLayout vSubmitContainer;

    protected DataLoader form;

    protected FormState dateRange;

    protected ProviderOffer providerOffer;

    protected OnsiteInquiryViewModel viewModel;

    /**
     * Many arguments share a type, such as the text views, the two DateSelectionViews and the two
     * LoadingDotsViews. Swapping two of them still compiles but binds the wrong view, so callers
     * must keep this order.
     */
    protected OnsiteInquiryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppBarLayout appBar,
            AppCompatButton btSubmit,
            CoordinatorLayout coordinator,
            Guideline guideline2,
            Guideline guideline3,
            AppCompatImageView ivClose,
            ComposeView onsiteInquiryComposeView,
            Space space,
            Toolbar toolbar,
            AppCompatTextView tvCheckInDate,
            AppCompatTextView tvCheckInLabel,
            AppCompatTextView tvCheckOutDate,
            AppCompatTextView tvCheckOutLabel,
            AppCompatTextView tvDuration,
            AppCompatTextView tvGuestsCount,
            AppCompatTextView tvPrice,
            DateSelectionView vCheckInDate,
            DateSelectionView vCheckOutDate,
            LinearLayout vContainerContent,
            ConstraintLayout vContainerForm,
            FrameLayout vContainerLoading,
            LoadingDotsView vLoadingDots,
            LoadingDotsView vLoadingDotsBottom,
            LinearLayout vSubmitContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btSubmit = btSubmit;
        this.coordinator = coordinator;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.ivClose = ivClose;
        this.onsiteInquiryComposeView = onsiteInquiryComposeView;
        this.space = space;
        this.toolbar = toolbar;
        this.tvCheckInDate = tvCheckInDate;
        this.tvCheckInLabel = tvCheckInLabel;
        this.tvCheckOutDate = tvCheckOutDate;
        this.tvCheckOutLabel = tvCheckOutLabel;
        this.tvDuration = tvDuration;
        this.tvGuestsCount = tvGuestsCount;
        this.tvPrice = tvPrice;
        this.vCheckInDate = vCheckInDate;
        this.vCheckOutDate = vCheckOutDate;
        this.vContainerContent = vContainerContent;
        this.vContainerForm = vContainerForm;
        this.vContainerLoading = vContainerLoading;
        this.vLoadingDots = vLoadingDots;
        this.vLoadingDotsBottom = vLoadingDotsBottom;
        this.vSubmitContainer = vSubmitContainer;
    }

    /**
     * Implemented by a subclass. A null argument is allowed.
     */
    public abstract void setForm(@Nullable DataLoader form);

    public abstract void setDateRange(@Nullable FormState dateRange);

    public abstract void setProviderOffer(@Nullable ProviderOffer providerOffer);
}
