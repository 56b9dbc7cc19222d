/*
 * Declares what a details screen binding must expose: typed accessors for bound child views and
 * nested bindings, plus calls that push state, price, date format, the enabled flag and the view
 * model into the layout. Data goes in through bindState, showPrice and the setters.
 * executePendingBindings and notifyChange are the two ways to make the views reflect that data.
 * getRoot and getContext give access to the inflated hierarchy and its context.
 */
package app.details;

import app.databinding.RecyclerSectionBinding;
import app.databinding.OfferDetailsBinding;
import app.databinding.HouseRulesView;
import app.databinding.BelbeRioBindingImpl;
import app.databinding.TextPairBindingImpl;
import app.databinding.PropertyInfoBinding;
import app.databinding.DistanceUnitsBinding;
import app.databinding.OwnerInfoBindingImpl;
import app.databinding.DetailsHeaderBinding;
import app.databinding.DetailsVisibilityBinding;
import app.databinding.SingleViewBinding;
import app.databinding.MapItemBindingBase;
import app.databinding.PropertyIdItemBinding;
import app.databinding.OfferDetailsBinding2;
import app.databinding.RatingSummaryBaseBinding;
import app.databinding.ListCardBinding;
import app.databinding.ResultsBinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.shared.common.model.offers.OfferPriceInfo;
import com.teldevo.ui.components.cards.offer.OfferCardGalleryView;
import com.teldevo.ui.components.cards.offer.OfferCardInfoDetailsView;
import com.teldevo.ui.screens.details.DetailsBaseViewModel;
import com.teldevo.ui.views.DescriptionDetailsView;
import com.teldevo.ui.views.ErrorView;
import com.teldevo.ui.views.InfoGroupSummaryDetailsView;
import com.teldevo.ui.views.ReasonsToBookView;
import com.teldevo.ui.views.containers.ObservableNestedScrollView;

import java.text.SimpleDateFormat;

import app.feed.model.DetailsItem;

/**
 * View contract for the details screen. The accessors expose bound child views; the remaining
 * methods drive content, enabled state, visibility, pricing and the view model.
 */
public interface DetailsScreenViews {
	/**
	 * Five ComposeView hosts, so Compose UI can be embedded within this view-based layout.
	 */
	public ComposeView composeViewTop();
	public ComposeView composeViewMiddle();
	public ComposeView composeViewBottom();
	public ComposeView composeViewFourth();
	public ComposeView composeViewFifth();
	/**
	 * Ten accessors of the same SingleViewBinding type, told apart only by their ordinal names, so
	 * callers must pick by name.
	 */
	public SingleViewBinding rowPrimary();
	public SingleViewBinding rowSecondary();
	public SingleViewBinding rowTertiary();
	public SingleViewBinding rowQuaternary();
	public SingleViewBinding rowQuinary();
	public SingleViewBinding rowSenary();
	public SingleViewBinding rowSeptenary();
	public SingleViewBinding rowOctonary();
	public SingleViewBinding rowNonary();
	public SingleViewBinding rowDenary();
	/**
	 * Nine accessors of one summary view type, again distinguished only by ordinal names.
	 */
	public InfoGroupSummaryDetailsView summaryDetailsFirst();
	public InfoGroupSummaryDetailsView summaryDetailsSecond();
	public InfoGroupSummaryDetailsView summaryDetailsThird();
	public InfoGroupSummaryDetailsView summaryDetailsFourth();
	public InfoGroupSummaryDetailsView summaryDetailsFifth();
	public InfoGroupSummaryDetailsView summaryDetailsSixth();
	public InfoGroupSummaryDetailsView summaryDetailsSeventh();
	public InfoGroupSummaryDetailsView summaryDetailsEighth();
	public InfoGroupSummaryDetailsView summaryDetailsNinth();
	public OfferCardGalleryView offerGallery();
	/**
	 * These return nested binding types from app.databinding rather than plain views, so callers
	 * reach inner views through the returned binding.
	 */
	public PropertyInfoBinding footerRow();
	public DetailsHeaderBinding headerRow();
	public DetailsVisibilityBinding imageRow();
	public PropertyIdItemBinding priceRow();
	public BelbeRioBindingImpl chipRow();
	public OwnerInfoBindingImpl gridRow();
	public TextPairBindingImpl detailsRow();
	public ResultsBinding tagRow();
	public RecyclerSectionBinding badgeRow();
	public RatingSummaryBaseBinding reviewRow();
	public OfferDetailsBinding2 ratingRow();
	public HouseRulesView buttonRow();
	public MapItemBindingBase listRow();
	/**
	 * Two accessors share the DescriptionDetailsView type, so the name is the only way to choose
	 * between them.
	 */
	public DescriptionDetailsView descriptionSecondary();
	public DescriptionDetailsView descriptionDetails();
	public ReasonsToBookView reasonsView();
	public ListCardBinding sectionRow();
	public AppCompatTextView titleText();
	public AppCompatTextView subtitleText();
	public AppCompatTextView captionText();
	public AppCompatButton actionButton();
	public DistanceUnitsBinding footerSection();
	public OfferDetailsBinding bannerRow();
	public NestedScrollView scrollView();
	public ObservableNestedScrollView observableScrollView();
	/**
	 * Five LinearLayout accessors, distinguished only by ordinal names.
	 */
	public LinearLayout containerFirst();
	public LinearLayout containerSecond();
	public LinearLayout containerThird();
	public LinearLayout containerFourth();
	public LinearLayout containerFifth();
	public OfferCardInfoDetailsView offerCardInfo();
	public RecyclerView recyclerView();
	public ErrorView errorView();
    /**
     * executePendingBindings and notifyChange are separate operations, so callers choose whether
     * views update at once or on the next frame.
     */
    void executePendingBindings();

    /**
     * A single boolean controls the enabled state; which views it affects is left to the
     * implementing layout.
     */
    void setEnabledFlag(boolean flag);

	/**
	 * SimpleDateFormat is mutable and not synchronized, so an instance passed here should only be
	 * used from one thread.
	 */
	void showDateFormat(final SimpleDateFormat newDateFormat);
    void notifyChange();
	void bindState(final DetailsItem state);
	/**
	 * Boolean switch for the price, kept apart from showPrice, which supplies the OfferPriceInfo
	 * itself.
	 */
	void setShowPrice(boolean showPrice);

	/**
	 * Typed as the base details view model, so any subclass of DetailsBaseViewModel can be bound.
	 */
	void setViewModel(DetailsBaseViewModel viewModel);
	void showPrice(OfferPriceInfo priceInfo);
	Context getContext();

	View getRoot();
}
