/*
 * Abstract binding for the onsite inquiry screen, holding references to its app bar, toolbar,
 * offer header views, date pickers, dynamic form container, loading indicators and submit button.
 * It also stores four bindable values: a DataLoader form, a FormState date range, a ProviderOffer
 * and an OnsiteInquiryViewModel. A concrete subclass supplies the view references through the
 * constructor and implements the three abstract setters, while the getters return whatever value
 * is currently stored.
 */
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
 * Unlike the other item bindings, this class has no static inflate methods, so instances come from
 * a concrete subclass.
 */
public abstract class OnsiteInquiryBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final AppCompatImageView offerImage;

    /**
     * A ComposeView, so the rating content is rendered by Compose rather than by a classic view.
     */
    @NonNull
    public final ComposeView rbRating;

    @NonNull
    public final Space space;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvDataLegalInfo;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView ratingText;

    @NonNull
    public final AppCompatTextView tvTerms;

    @NonNull
    public final DateSelectionView checkInPicker;

    @NonNull
    public final DateSelectionView checkOutPicker;

    /**
     * Children are added at runtime; the binding only holds the container.
     */
    @NonNull
    public final LinearLayout wDynamicContainer;

    @NonNull
    public final ConstraintLayout offerContainer;

    @NonNull
    public final FrameLayout wHeaderContainer;

    /**
     * Two separate loading indicators are kept so that loading can be shown in the top and bottom
     * areas independently.
     */
    @NonNull
    public final LoadingDotsView loadingDotsTop;

    @NonNull
    public final LoadingDotsView loadingDotsBottom;

    @NonNull
    public final LinearLayout ratingContainer;

    /**
     * Each of these four values is null until the matching setter runs; the getters below return
     * them unchanged.
     */
    protected DataLoader form;

    protected FormState dateRange;

    protected ProviderOffer providerOffer;

    protected OnsiteInquiryViewModel viewModel;

    /**
     * Views are stored by position, and the parameter names differ from the field names. For
     * example, ivClose is stored as offerImage, tvCheckInDate as tvDataLegalInfo and
     * vSubmitContainer as ratingContainer, so callers must pass views in exactly this order.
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
            DateSelectionView vCheckInDate,
            DateSelectionView vCheckOutDate,
            LinearLayout vContainerContent,
            ConstraintLayout vContainerForm,
            FrameLayout vContainerLoading,
            LoadingDotsView vLoadingDots,
            LoadingDotsView vLoadingDotsBottom,
            LinearLayout vSubmitContainer
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.submitButton = btSubmit;
        this.coordinator = coordinator;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.offerImage = ivClose;
        this.rbRating = onsiteInquiryComposeView;
        this.space = space;
        this.toolbar = toolbar;
        this.tvDataLegalInfo = tvCheckInDate;
        this.errorText = tvCheckInLabel;
        this.priceText = tvCheckOutDate;
        this.titleText = tvCheckOutLabel;
        this.ratingText = tvDuration;
        this.tvTerms = tvGuestsCount;
        this.checkInPicker = vCheckInDate;
        this.checkOutPicker = vCheckOutDate;
        this.wDynamicContainer = vContainerContent;
        this.offerContainer = vContainerForm;
        this.wHeaderContainer = vContainerLoading;
        this.loadingDotsTop = vLoadingDots;
        this.loadingDotsBottom = vLoadingDotsBottom;
        this.ratingContainer = vSubmitContainer;
    }

    /**
     * Subclasses implement these setters to store the value and schedule a rebind.
     */
    public abstract void setForm(@Nullable DataLoader form);

    public abstract void setDateRange(@Nullable FormState dateRange);

    public abstract void setProviderOffer(@Nullable ProviderOffer providerOffer);

    @Nullable
    public DataLoader getForm() {
        return form;
    }

    @Nullable
    public FormState getDateRange() {
        return dateRange;
    }

    @Nullable
    public ProviderOffer getProviderOffer() {
        return providerOffer;
    }

    /**
     * viewModel is read here but has no abstract setter in this class, so only a subclass can
     * assign it.
     */
    @Nullable
    public OnsiteInquiryViewModel getViewModel() {
        return viewModel;
    }
}
