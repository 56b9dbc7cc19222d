/*
 * Shows an offer's media in a paged gallery card with rounded corners, share and wishlist buttons,
 * an optional page indicator, a title and two sales argument views. bindOffer puts the offer's
 * videos and then its images into an ImageListController, whose adapter feeds the pager. A single
 * GalleryPageListener acts as both the pager's page change callback and the click listener handed
 * to the controller. It remembers the last page so the media change listener hears only about real
 * page moves, and it forwards item clicks to the card. Wishlist clicks are exposed as Rx streams
 * rather than callbacks.
 */
package com.teldevo.ui.components.cards.offer

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.context.onClick
import app.context.withStyledAttributes
import app.databinding.OfferCardGalleryBinding
import app.errors2.HtgErrorUtils
import app.gallery.ImageListController
import app.gallery.SalesArgumentsBinder
import app.outline.RoundedOutlineProvider
import com.bumptech.glide.ListPreloader.PreloadSizeProvider
import com.teldevo.R
import com.jakewharton.rxbinding3.view.clicks
import app.resources.StyleableRes
import app.search.util.DimenUtils
import app.theme.ThemeOverrideContext
import app.ui.pager.ViewPagerIndicatorBinder
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.Media
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.ui.views.buttons.HeartToggleButton
import com.teldevo.ui.views.cards.SalesArgumentView
import io.reactivex.Observable

class OfferCardGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Read from the galleryCornerRadius attribute in init, defaulting to 0, and used only for the
     * pager's rounded outline.
     */
    private var cornerRadius: Int = 0
    private val galleryAdapter: ImageListController
    private val binding: OfferCardGalleryBinding
    var imagePreloadSizeProvider: PreloadSizeProvider<Media>? = null
    /**
     * Created as a field initialiser so it already exists when init passes it to
     * ImageListController and registers it on the pager.
     */
    private val pageCallback = GalleryPageListener()
    private var onMediaChangeListener: OnMediaChangeListener? = null

    init {
        // Attributes are read before inflation because cornerRadius must be known when the pager
        // outline is set up below.
        context.withStyledAttributes(attrs, StyleableRes.OfferCardGalleryView) {
            cornerRadius =
                getDimensionPixelSize(StyleableRes.OfferCardGalleryView_galleryCornerRadius, 0)
        }

        binding = OfferCardGalleryBinding.inflate(LayoutInflater.from(context), this, true)
        galleryAdapter = ImageListController(pageCallback)

        binding.pager.outlineProvider = RoundedOutlineProvider(cornerRadius)
        binding.pager.clipToOutline = true
        binding.pager.registerOnPageChangeCallback(pageCallback)
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt when swiping.
        binding.pager.offscreenPageLimit = 3
        binding.pager.adapter = galleryAdapter.adapter

        // Both buttons are clipped to the circle inset computed by CircleOutlineProvider.
        binding.shareButton.clipToOutline = true
        binding.shareButton.outlineProvider = CircleOutlineProvider

        binding.favoriteButton.clipToOutline = true
        binding.favoriteButton.outlineProvider = CircleOutlineProvider

        // The color is resolved through a context forced to the light theme, and it is used for
        // both plain and selected dots.
        ThemeOverrideContext(ThemeOverrideContext.ForceTheme.FORCE_LIGHT, context)
            .getColor(R.color.gray_light)
            .also {
                binding.pagerIndicator.setDotColor(it)
                binding.pagerIndicator.setSelectedDotColor(it)
            }
    }

    /**
     * The setter ignores the current page and any position at or beyond the item count.
     */
    @get:IntRange(from = 0)
    @setparam:IntRange(from = 0)
    var visibleMediaPosition: Int
        get() = binding.pager.currentItem
        set(position) {
            val hasPositionChanged = position != binding.pager.currentItem
            val isPositionValid = position < galleryAdapter.adapter.itemCount

            if (!hasPositionChanged || !isPositionValid) return

            // Storing the target first makes the resulting onPageSelected see no change, so a
            // programmatic jump is not reported; e.g. with 5 items, moving from 0 to 2 sets
            // lastPosition to 2 and the callback returns early.
            pageCallback.setLastPosition(position)
            binding.pager.setCurrentItem(position, false)
        }

    /**
     * Emits the favorite button for each click without changing its checked state.
     */
    val wishlistActionClickStream: Observable<HeartToggleButton>
        get() {
            val button = binding.favoriteButton

            return button.clicks().map{
                button
            }
        }

    /**
     * Toggles the heart on each click before emitting, so subscribers read the new checked state.
     */
    val wishlistActionToggleStream: Observable<HeartToggleButton>
        get() {
            val button = binding.favoriteButton

            return button.clicks().map{
                button
            }.doOnNext {
                it.toggle()
            }
        }

    /**
     * Null, empty or whitespace-only titles hide the view instead of leaving an empty gap.
     */
    fun setTitle(title: String?) {
        if (!title.isNullOrBlank()) {
            binding.title.text = title
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
        }
    }

    fun bindOffer(
        offer: Offer,
        isFavorite: Boolean
    ) {
        // A missing list counts as zero, so the list is sized exactly for the media present.
        val videosCount = offer.videos?.size ?: 0
        val imagesCount = offer.images?.size ?: 0
        val media = ArrayList<Media>(videosCount + imagesCount)

        // Videos come first, so page 0 shows the first video if there is one, otherwise the first
        // image.
        offer.videos?.let { media.addAll(it) }
        offer.images?.let { media.addAll(it) }

        galleryAdapter.setItems(media)
        // With lastPosition back at 0, selecting page 0 among the new items is not reported, while
        // any other page is.
        pageCallback.setLastPosition(0)
        binding.favoriteButton.setCheckedWithoutAnimation(isFavorite)

        binding.executePendingBindings()
    }

    fun bindSalesArguments(
        helper: SalesArgumentsBinder,
        salesArguments: List<*>,
        variant: SalesArgumentView.Variant
    ) {
        // The variant is applied to both views before the helper fills them.
        binding.savFirstSalesArgument.setVariant(variant)
        binding.savSecondSalesArgument.setVariant(variant)
        helper.bindSalesArguments(salesArguments, binding.savFirstSalesArgument, binding.savSecondSalesArgument)
    }

    fun setIndicatorEnabled(enabled: Boolean) {
        if (enabled) {
            binding.pagerIndicator.visibility = View.VISIBLE
            // Each enable attaches a new ViewPagerIndicatorBinder; disabling hides the indicator
            // and detaches it again.
            binding.pagerIndicator.attachToPager(binding.pager, ViewPagerIndicatorBinder())
        } else {
            binding.pagerIndicator.visibility = View.GONE
            binding.pagerIndicator.detachFromPager()
        }
    }

    fun setOnMediaChangeListener(listener: OnMediaChangeListener?) {
        onMediaChangeListener = listener
    }

    fun setOnSalesArgumentsClickListener(callback: () -> Unit) {
        binding.savFirstSalesArgument.onClick(callback)
        binding.savSecondSalesArgument.onClick(callback)
    }

    fun setOnShareClickListener(listener: OnClickListener?) {
        binding.shareButton.setOnClickListener(listener)
    }

    fun setShareButtonVisibility(visible: Boolean) {
        binding.shareButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setWishlistButtonVisibility(visible: Boolean) {
        binding.favoriteButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun interface OnMediaChangeListener {
        fun onMediaChanged(position: Int, media: Media)
    }

    internal inner class GalleryPageListener :
        ViewPager2.OnPageChangeCallback(),
        OnClickListener {
        /**
         * Starts at 0 to match the pager's first page.
         */
        private var lastPosition = 0

        fun setLastPosition(lastPosition: Int) {
            this.lastPosition = lastPosition
        }

        // Forwards gallery clicks to the click listener of the whole card.
        override fun onClick(view: View?) {
            // callOnClick belongs to the enclosing card view and returns false when the card has
            // no click listener, which is logged in the gallery category instead of throwing.
            val isAttached = callOnClick()
            if (!isAttached) {
                HtgErrorUtils.logThrowable(
                    IllegalStateException(
                        "Offer card gallery was clicked, but there was no listener attached."
                    ),
                    AppErrorCategory.gallery
                )
            }
        }

        override fun onPageSelected(position: Int) {
            if (position == lastPosition) return
            // The adapter item at the new page is cast to Media for the listener; lastPosition is
            // updated only after the listener returns.
            onMediaChangeListener?.onMediaChanged(position, galleryAdapter.adapter.getItems()[position] as Media)
            lastPosition = position
        }
    }

    companion object
}

/**
 * Clips a view to an oval inset by 4dp on every side, which is a circle when the view is square.
 */
private object CircleOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val margin = DimenUtils.dpToPx(view.context, 4)
        // This value is the oval's right and bottom edge: for a 48px-wide view with an 8px margin,
        // the oval spans 8 to 40 on both axes, using width only.
        val radius = view.measuredWidth - margin
        outline.setOval(margin, margin, radius, radius)
    }
}
