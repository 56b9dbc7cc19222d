package app.details;

import layouts.BadgeRow;
import layouts.BannerRow;
import layouts.ButtonRow;
import layouts.ChipRow;
import layouts.DetailsRow;
import layouts.FooterRow;
import layouts.FooterSection;
import layouts.GridRow;
import layouts.HeaderRow;
import layouts.ImageRow;
import layouts.InfoRow;
import layouts.ListRow;
import layouts.PriceRow;
import layouts.RatingRow;
import layouts.ReviewRow;
import layouts.SectionRow;
import layouts.TagRow;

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
 * methods drive content, enabled state, visibility, pricing and the listener.
 */
public interface DetailsScreenViews {
	public ComposeView composeViewTop();
	public ComposeView composeViewMiddle();
	public ComposeView composeViewBottom();
	public ComposeView composeViewFourth();
	public ComposeView composeViewFifth();
	public InfoRow rowPrimary();
	public InfoRow rowSecondary();
	public InfoRow rowTertiary();
	public InfoRow rowQuaternary();
	public InfoRow rowQuinary();
	public InfoRow rowSenary();
	public InfoRow rowSeptenary();
	public InfoRow rowOctonary();
	public InfoRow rowNonary();
	public InfoRow rowDenary();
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
	public FooterRow footerRow();
	public HeaderRow headerRow();
	public ImageRow imageRow();
	public PriceRow priceRow();
	public ChipRow chipRow();
	public GridRow gridRow();
	public DetailsRow detailsRow();
	public TagRow tagRow();
	public BadgeRow badgeRow();
	public ReviewRow reviewRow();
	public RatingRow ratingRow();
	public ButtonRow buttonRow();
	public ListRow listRow();
	public DescriptionDetailsView descriptionSecondary();
	public DescriptionDetailsView descriptionDetails();
	public ReasonsToBookView reasonsView();
	public SectionRow sectionRow();
	public AppCompatTextView titleText();
	public AppCompatTextView subtitleText();
	public AppCompatTextView captionText();
	public AppCompatButton actionButton();
	public FooterSection footerSection();
	public BannerRow bannerRow();
	public NestedScrollView scrollView();
	public ObservableNestedScrollView observableScrollView();
	public LinearLayout containerFirst();
	public LinearLayout containerSecond();
	public LinearLayout containerThird();
	public LinearLayout containerFourth();
	public LinearLayout containerFifth();
	public OfferCardInfoDetailsView offerCardInfo();
	public RecyclerView recyclerView();
	public ErrorView errorView();
    /**
     * clearContent and hideContent are separate operations, so callers choose whether content is
     * cleared or only hidden.
     */
    void clearContent();

    void setEnabledFlag(boolean flag);

	void showDateFormat(final SimpleDateFormat newDateFormat);
    void hideContent();
	/**
	 * The whole screen state arrives as one DetailsItem.
	 */
	void bindState(final DetailsItem state);
	void setVisibleFlag(boolean flag);

	void setListener(DetailsBaseViewModel listener);
	void showPrice(OfferPriceInfo priceInfo);
	/**
	 * Context and root let callers reach resources and the whole screen without going through a
	 * particular child view.
	 */
	Context getContext();

	View getRoot();
}
