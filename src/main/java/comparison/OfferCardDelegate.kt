package comparison

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.booking.summary.DiscountBanner
import app.context.bindingContext
import app.context.hide
import app.context.invisible
import app.context.setClickListenerThrottling
import app.context.show
import app.context.withErrorPlaceholder
import app.databinding.IconTextBinding
import app.databinding.OfferCardComparisonBinding
import app.delegates.DiffCallback
import app.delegates.ViewHolderDelegate
import app.offers.price.OfferPriceModelFactory
import app.outline.RoundedOutlineProvider
import app.resources.DimenRes
import app.theme.ThemeProvider
import app.theme2.AppTheme
import com.braze.support.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import kotlinx.parcelize.Parcelize

class OfferCardDelegate(
  private val onDeleteListener: (SearchFeedIndex) -> Unit,
  private val onClickListener: (SearchFeedIndex) -> Unit,
  private val wishlistActionListener: (offer: ComparisonItem, position: Int) -> Unit,
  private val onDiscountInfoClickListener: (SearchFeedIndex) -> Unit,
  private val compositionPriceStateFactory: OfferPriceModelFactory,
  private val currentThemeInteractor: ThemeProvider
) : ViewHolderDelegate<ComparisonItem, OfferCardComparisonBinding>, DiffCallback<ComparisonItem> {

  companion object

  override fun areItemsTheSame(
    oldItem: ComparisonItem,
    newItem: ComparisonItem
  ): Boolean {
    // Items are matched by their feed index, so an offer keeps its row even when its other fields
    // change.
    return oldItem.searchFeedIndex == newItem.searchFeedIndex
  }

  override fun areContentsTheSame(
    oldItem: ComparisonItem,
    newItem: ComparisonItem
  ): Boolean {
    // Whole-item equality, so a change in wishlist state, highlights or price info rebinds the
    // card.
    return oldItem == newItem
  }

  override fun createBinding(parent: ViewGroup): OfferCardComparisonBinding =
    OfferCardComparisonBinding.inflate(LayoutInflater.from(parent.context), parent, false)

  private fun OfferCardComparisonBinding.bindHighlights(highlights: List<Highlights>) {
    // Always exactly three rows. Highlights beyond the third are dropped, and missing ones fall
    // back as bindHighlight decides.
    listOf(
      firstRow,
      secondRow,
      thirdRow
    ).forEachIndexed { index, itemBinding ->
      itemBinding.bindHighlight(
        highlight = highlights.getOrNull(index),
        firstItem = index == 0
      )
    }
  }

  private fun OfferCardComparisonBinding.bindClickListeners(
    offer: ComparisonItem,
    position: Int,
  ) {
    occDelete.setClickListenerThrottling { onDeleteListener(offer.searchFeedIndex) }
    root.setClickListenerThrottling { onClickListener(offer.searchFeedIndex) }
    occDetails.setClickListenerThrottling { onClickListener(offer.searchFeedIndex) }
    occWishlistButton.setClickListenerThrottling {
      // The button is flipped locally before the listener runs, so it changes at once. The
      // position passed is the one captured at bind time.
      occWishlistButton.toggle()
      wishlistActionListener(offer, position)
    }
  }

  override fun bindItem(
    binding: OfferCardComparisonBinding,
    item: ComparisonItem,
    position: Int
  ) = binding.run {

    Glide.with(badgeImage)
      .load(item.image)
      .apply(
        RequestOptions().b().d().priority(Priority.IMMEDIATE)
          .withErrorPlaceholder(bindingContext(binding))
      )
      .into(badgeImage)

    occRatings.setRatings(item.offer.ratings)
    // Exactly one of the ratings view and the no-reviews view is visible, depending on whether
    // ratings is null.
    occRatings.visibility = item.offer.ratings.takeIf { it != null }?.let { VISIBLE } ?: GONE

    occNoReviews.visibility = item.offer.ratings.takeIf { it == null }?.let { VISIBLE } ?: GONE

    priceValueText.text = item.offer.accommodationType

    badgeImage.outlineProvider = RoundedOutlineProvider(
      root.context.resources.getDimension(DimenRes.radius_all_image_view)
    )
    // Without clipping, the rounded outline would not trim the loaded image.
    badgeImage.clipToOutline = true

    bindClickListeners(item, position)

    // This runs after the listeners are set. Assigning isChecked directly does not fire the click
    // listener.
    occWishlistButton.isChecked = item.isAddedToWishlist

    distanceText.text = item.offer.squareMeters.valueOrDash()
    subtitleText.text = item.offer.bedroomsLabel.valueOrDash()
    titleText.text = item.offer.bathroomsLabel.valueOrDash()
    priceLabel.text = item.offer.maximumPersonsLabel.valueOrDash()
    ratingText.text = item.offer.shortLocation.valueOrDash()
    // Uses the distance to the center unless it is null or empty, then the distance to water, then
    // "-".
    priceText.text = item.offer.distanceToCenterLabel?.let { StringUtils.emptyToNull(it) }
        ?: item.offer.distanceToWaterLabel.valueOrDash()

    binding.bindHighlights(item.highlights)

    // Each bind replaces the composed content, so a recycled card shows the new item's price
    // model.
    composeContainer.setContent {
      AppTheme.Theme(AppTheme.colors(currentThemeInteractor.isLightTheme())) {
        DiscountBanner(
          state = item.run {
            compositionPriceStateFactory.createModel(offerPriceInfo = offerPriceInfo)
          },
          onClick = { onDiscountInfoClickListener(item.searchFeedIndex) },
          compactMode = true,
        )
      }
    }
  }

  private fun String?.valueOrDash(): String {
    // Both null and "" become "-".
    return this?.let { StringUtils.emptyToNull(it) } ?: "-"
  }

  // Only the first row keeps a dash placeholder when there is no highlight for it
  private fun IconTextBinding.bindHighlight(
    highlight: Highlights?,
    firstItem: Boolean
  ) {
    when {
      highlight != null -> {
        root.show()
        hiIcon.show()
        when (val label = highlight.label) {
          is Label.Resource -> text.setText(label.id)
          is Label.Value -> text.setText(label.value)
        }
        hiIcon.setIconByName(highlight.image)
      }
      firstItem -> {
        root.show()
        // Invisible rather than hidden, so the icon keeps its space and the dash lines up with the
        // other rows' text.
        hiIcon.invisible()
        text.setText("-")
      }
      else -> root.hide()
    }
  }

  @Parcelize
  data class Highlights(
    val label: Label,
    val image: String
  ) : Parcelable

  sealed class Label : Parcelable {
    @Parcelize
    data class Resource(@StringRes val id: Int) : Label()

    @Parcelize
    data class Value(
      val value: String
    ) : Label()
  }
}
