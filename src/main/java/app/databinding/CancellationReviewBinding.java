/*
 * Gathers the views of a cancellation review screen and two nullable inputs, a
 * CancellationReviewStepViewModel and a SimpleDateFormat, behind one abstract binding type. A
 * subclass maps the views from the inflated layout and passes them to the constructor, which
 * stores each one in a final field, so the references never change afterwards. The two inputs are
 * only declared here. The subclass implements setViewModel and setDateFormat and writes the
 * protected fields, so code that holds this type can set inputs without knowing the concrete
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.cancellation.steps.CancellationReviewStepViewModel;

import java.text.SimpleDateFormat;

/**
 * Base binding of the cancellation review step: the booking summary (image, title, dates, location,
 * guests), the chosen reason, the policy text and the submit button with its loading dots, bound to
 * a CancellationReviewStepViewModel and the date format of the stay.
 */
public abstract class CancellationReviewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatButton bSubmit;
    /**
     * A ConstraintLayout helper that takes its position from the views it references and draws
     * nothing itself.
     */
    @NonNull
    public final Barrier barrierTopInfo;
    /**
     * The root; errors are shown as snackbars in it.
     */
    @NonNull
    public final CoordinatorLayout snackbarContainer;
    @NonNull
    public final LinearLayout containerBottomButton;
    @NonNull
    public final ConstraintLayout containerReasons;
    @NonNull
    public final AppCompatImageView orderImage;
    @NonNull
    public final LoadingDotsView ivLoading;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tvBookingTitle;
    @NonNull
    public final AppCompatTextView infoButton;
    @NonNull
    public final AppCompatTextView tvBookingGuests;
    @NonNull
    public final AppCompatTextView tvBookingLocation;
    /**
     * The cancellation policy message; a click opens the policy.
     */
    @NonNull
    public final AppCompatTextView policyText;
    @NonNull
    public final AppCompatTextView tvMessage;
    @NonNull
    public final AppCompatTextView tvBookingDates;
    @NonNull
    public final AppCompatTextView tvBookingDetails;
    @NonNull
    public final AppCompatTextView tvReasonTitle;
    @NonNull
    public final View vDividerInfo;
    @NonNull
    public final View reasonText;
    @NonNull
    public final View vDividerReason;

    /**
     * Stays null until a subclass writes it, so any reader must handle null.
     */
    @Nullable
    protected CancellationReviewStepViewModel viewModel;
    /**
     * A SimpleDateFormat keeps mutable state while formatting, so one instance is not meant for
     * concurrent use across threads.
     */
    @Nullable
    protected SimpleDateFormat dateFormat;

    /**
     * Views arrive in a fixed order that the subclass must match argument by argument. Many share
     * the type AppCompatTextView, so a swapped pair still compiles and only shows up as the wrong
     * text on screen.
     */
    protected CancellationReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , AppCompatButton bSubmit
        , Barrier barrierTopInfo
        , CoordinatorLayout snackbarContainer
        , LinearLayout containerBottomButton
        , ConstraintLayout containerReasons
        , AppCompatImageView orderImage
        , LoadingDotsView ivLoading
        , Toolbar toolbar
        , AppCompatTextView tvBookingTitle
        , AppCompatTextView infoButton
        , AppCompatTextView tvBookingGuests
        , AppCompatTextView tvBookingLocation
        , AppCompatTextView policyText
        , AppCompatTextView tvMessage
        , AppCompatTextView tvBookingDates
        , AppCompatTextView tvBookingDetails
        , AppCompatTextView tvReasonTitle
        , View vDividerInfo
        , View reasonText
        , View vDividerReason
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bSubmit = bSubmit;
        this.barrierTopInfo = barrierTopInfo;
        this.snackbarContainer = snackbarContainer;
        this.containerBottomButton = containerBottomButton;
        this.containerReasons = containerReasons;
        this.orderImage = orderImage;
        this.ivLoading = ivLoading;
        this.toolbar = toolbar;
        this.tvBookingTitle = tvBookingTitle;
        this.infoButton = infoButton;
        this.tvBookingGuests = tvBookingGuests;
        this.tvBookingLocation = tvBookingLocation;
        this.policyText = policyText;
        this.tvMessage = tvMessage;
        this.tvBookingDates = tvBookingDates;
        this.tvBookingDetails = tvBookingDetails;
        this.tvReasonTitle = tvReasonTitle;
        this.vDividerInfo = vDividerInfo;
        this.reasonText = reasonText;
        this.vDividerReason = vDividerReason;
    }

    /**
     * Implemented by the subclass. The abstract form lets callers set the model on any binding of
     * this type.
     */
    public abstract void setViewModel(@Nullable CancellationReviewStepViewModel viewModel);

    public abstract void setDateFormat(@Nullable SimpleDateFormat dateFormat);
}
