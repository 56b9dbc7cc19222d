/*
 * Renders one offer card in the comparison list. createViewHolder inflates an
 * OfferCardComparisonBinding and wraps it in BindingHolder. bindViewHolder casts the holder and
 * item back and passes them to bindItem. bindItem loads the image with Glide, fills text fields
 * with dash fallbacks, binds three highlight rows, wires click callbacks and sets the Compose
 * discount banner. Diffing matches rows by searchFeedIndex and compares contents with data
 * equality.
 */
package comparison

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.booking.summary.discountBanner
import app.context.bindingContext
import app.context.hide
import app.context.invisible
import app.context.onClick
import app.context.show
import app.context.withErrorPlaceholder
import app.databinding.IconTextBinding2
import app.databinding.OfferCardComparisonBinding
import app.delegates.DiffCallback
import app.delegates.AdapterDelegate
import app.offers.price.OfferPriceModelFactory
import app.outline.RoundedOutlineProvider
import app.resources.DimenRes
import app.theme.ThemeProvider
import app.theme2.AppTheme
import androidx.recyclerview.widget.RecyclerView
import com.braze.support.emptyToNull
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import kotlinx.parcelize.Parcelize

/**
 * Four callbacks receive the item's searchFeedIndex; the wishlist callback gets the whole item and
 * its adapter position.
 */
class OfferCardDelegate(
  private val onDeleteListener: (SearchFeedIndex) -> Unit,
  private val onClickListener: (SearchFeedIndex) -> Unit,
  private val wishlistActionListener: (offer: ComparisonItem, position: Int) -> Unit,
  private val onDiscountInfoClickListener: (SearchFeedIndex) -> Unit,
  private val compositionPriceStateFactory: OfferPriceModelFactory,
  private val currentThemeInteractor: ThemeProvider
) : AdapterDelegate<ComparisonItem, OfferCardComparisonBinding>, DiffCallback<ComparisonItem> {

  companion object {}

  override fun areItemsTheSame(
    oldItem: ComparisonItem,
    newItem: ComparisonItem
  ): Boolean {
    // The same offer with new data, such as a changed wishlist flag, counts as the same row and is
    // rebound in place rather than removed and re-added.
    return oldItem.searchFeedIndex == newItem.searchFeedIndex
  }

  override fun areContentsTheSame(
    oldItem: ComparisonItem,
    newItem: ComparisonItem
  ): Boolean {
    return oldItem == newItem
  }

  fun createBinding(parent: ViewGroup): OfferCardComparisonBinding =
    OfferCardComparisonBinding.inflate(LayoutInflater.from(parent.context), parent, false)

  override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    BindingHolder(createBinding(parent))

  /**
   * The holder must come from createViewHolder and the item must be a ComparisonItem; otherwise
   * the casts throw ClassCastException.
   */
  override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    bindItem((holder as BindingHolder).binding, item as ComparisonItem, position)
  }

  private class BindingHolder(val binding: OfferCardComparisonBinding) : RecyclerView.ViewHolder(binding.root)

  private fun OfferCardComparisonBinding.bindHighlights(highlights: List<Highlights>) {
    /**
     * There are always exactly three rows: with two highlights, rows one and two show them, and
     * getOrNull gives null for row three. Highlights past the third are ignored.
     */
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
    // Each bind replaces these listeners, so they report the item and position of the latest bind.
    thumbnailImage.onClick { onDeleteListener(offer.searchFeedIndex) }
    root.onClick { onClickListener(offer.searchFeedIndex) }
    favoriteButton.onClick { onClickListener(offer.searchFeedIndex) }
    heartButton.onClick {
      // The button toggles at once, while the listener gets the item as it was bound, with its old
      // isAddedToWishlist value.
      heartButton.toggle()
      wishlistActionListener(offer, position)
    }
  }

  fun bindItem(
    binding: OfferCardComparisonBinding,
    item: ComparisonItem,
    position: Int
  ) = binding.run {

    Glide.with(badgeImage)
      .load(item.image)
      .apply(
        RequestOptions().centerCrop().dontAnimate().priority(Priority.IMMEDIATE)
          .withErrorPlaceholder(binding.bindingContext)
      )
      .into(badgeImage)

    ratingsView.bindRating(item.offer.ratings)
    // Ratings and the review text are exclusive: exactly one of the two is visible.
    ratingsView.visibility = item.offer.ratings.takeIf { it != null }?.let { VISIBLE } ?: GONE

    reviewText.visibility = item.offer.ratings.takeIf { it == null }?.let { VISIBLE } ?: GONE

    priceValueText.text = item.offer.accommodationType

    badgeImage.outlineProvider = RoundedOutlineProvider(
      root.context.resources.getDimensionPixelSize(DimenRes.radius_all_image_view)
    )
    // Without clipToOutline the rounded outline would not clip the drawn image.
    badgeImage.clipToOutline = true

    bindClickListeners(item, position)

    // Set on every bind, so a recycled view does not keep the heart state of a previous offer.
    heartButton.isChecked = item.isAddedToWishlist

    distanceText.text = item.offer.squareMeters.valueOrDash()
    subtitleText.text = item.offer.bedroomsLabel.valueOrDash()
    titleText.text = item.offer.bathroomsLabel.valueOrDash()
    priceLabel.text = item.offer.maximumPersonsLabel.valueOrDash()
    ratingText.text = item.offer.shortLocation.valueOrDash()
    // Distance to centre is preferred. If it is null or empty, the water distance is used instead,
    // and "-" if that is also missing.
    priceText.text = item.offer.getDistanceToCenterLabel()?.emptyToNull()
        ?: item.offer.getDistanceToWaterLabel().valueOrDash()

    binding.bindHighlights(item.highlights)

    // Replaces the composition on each bind; the colour scheme follows isLightTheme at bind time.
    composeContainer.setContent {
      AppTheme.theme(AppTheme.colorScheme(currentThemeInteractor.isLightTheme())) {
        discountBanner(
          state = item.run {
            compositionPriceStateFactory.createModel(info = offerPriceInfo)
          },
          onDiscountInfoClick = { onDiscountInfoClickListener(item.searchFeedIndex) },
          singleRow = true,
        )
      }
    }
  }

  private fun String?.valueOrDash(): String {
    // For example, null or "" gives "-", while "45" is returned unchanged.
    return this?.emptyToNull() ?: "-"
  }

  // Only the first row keeps a dash placeholder when there is no highlight for it
  private fun IconTextBinding2.bindHighlight(
    highlight: Highlights?,
    firstItem: Boolean
  ) {
    // A non-null highlight always wins. The first-row case applies only when it is null, and later
    // empty rows are hidden.
    when {
      highlight != null -> {
        root.show()
        icon.show()
        // A label is either a string resource id or a literal string; both go to the same
        // TextView.
        when (val label = highlight.label) {
          is Label.Resource -> text.setText(label.id)
          is Label.Value -> text.setText(label.value)
        }
        icon.setIconByName(highlight.image)
      }
      firstItem -> {
        root.show()
        icon.invisible()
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

  /**
   * Parcelize generates the Parcelable code for each subclass.
   */
  sealed class Label : Parcelable {
    @Parcelize
    data class Resource(@StringRes val id: Int) : Label()

    @Parcelize
    data class Value(
      val value: String
    ) : Label()
  }
}
