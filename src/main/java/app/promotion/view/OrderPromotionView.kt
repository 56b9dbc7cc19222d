/*
 * Shows an upcoming-trip card for an order, with a header, a Glide-loaded image, a location and
 * check-in line, two action buttons and a close button. showPromotion binds one card and replaces
 * any earlier click subscriptions. bindPromotion is the generic entry point and casts the Banner
 * first. All click streams share one CompositeDisposable, which is cleared between binds and
 * disposed in release.
 */
package app.promotion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.args.OrderNavigation
import app.banners.Banner
import app.banners.UpcomingTripCard
import app.databinding.PromotionCardBinding2
import app.resources.DrawableRes2
import app.resources.IntegerRes
import app.resources.StringResourceIds
import com.jakewharton.rxbinding3.view.clicks
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.teldevo.shared.common.model.orders.Order
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class OrderPromotionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val callback: ((OrderNavigation.OrderArgs) -> Unit)? = null
) : PromotionCardView(context, attrs, defStyleAttr) {

    private val binding: PromotionCardBinding2 = PromotionCardBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * After release disposes this, anything added to it is disposed at once, so calling
     * showPromotion again afterwards leaves the buttons without click handlers.
     */
    private val disposables = CompositeDisposable()

    override fun bindPromotion(promotion: Banner) {
        // Any Banner other than an UpcomingTripCard throws ClassCastException here.
        showPromotion(promotion as UpcomingTripCard)
    }

    override fun release() {
        super.release()
        disposables.dispose()
    }

    fun showPromotion(promotion: UpcomingTripCard) {
        // Drops the previous bind's subscriptions so that rebinding does not stack extra click
        // handlers on the same buttons.
        disposables.clear()
        // Each button keeps only the first click in every window of this many milliseconds; with
        // 500, two taps 200 ms apart act once.
        context.resources.getInteger(IntegerRes.throttle_touch_event_duration).toLong().also { duration ->
            disposables.add(binding.bCtaFirst.clicks()
                .throttleFirst(duration, TimeUnit.MILLISECONDS)
                .subscribe({ onFirstCtaClick(promotion, it) }) { handleFirstCtaError(it) })
            disposables.add(binding.bCtaSecond.clicks()
                .throttleFirst(duration, TimeUnit.MILLISECONDS)
                .subscribe({ onSecondCtaClick(promotion, it) }) { handleSecondCtaError(it) })
            disposables.add(binding.bClose.clicks()
                .throttleFirst(duration, TimeUnit.MILLISECONDS)
                .subscribe({ onCloseClick(it) }) { handleCloseError(it) })
        }
        // Clips the image to the view's outline, which by default comes from its background.
        binding.imageView.clipToOutline = true

        loadImage(promotion.order)

        binding.headerText.setText(StringResourceIds.app_booking_upcoming_title)

        // The details line is hidden when it is blank, which happens when both the location and
        // the check-in date are missing.
        buildLocationText(promotion.order, promotion.getDateFormat())
            .also { details ->
                binding.tvDetails.text = details
                binding.tvDetails.isVisible = details.isNotBlank()
            }

        binding.bCtaFirst.setText(StringResourceIds.app_serp_details)
        binding.bCtaSecond.also {
            it.setText(StringResourceIds.app_details_map_directions)
            // Directions need a location, so the second button is hidden when the order has no
            // geoLocation.
            it.isVisible = promotion.order.geoLocation != null
        }
        // Applies pending data-binding changes immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * The Unit from the click stream is ignored, and callback is passed on as is, even when it is
     * null.
     */
    private fun onFirstCtaClick(promotion: UpcomingTripCard, unit: Unit) =
        promotion.openDetails(callback)

    private fun handleFirstCtaError(e: Throwable) = reportError(e)

    private fun onSecondCtaClick(promotion: UpcomingTripCard, unit: Unit) =
        promotion.openDirections()

    private fun handleSecondCtaError(e: Throwable) = reportError(e)

    private fun onCloseClick(unit: Unit) = close()

    private fun handleCloseError(e: Throwable) = reportError(e)

    /**
     * Shows the placeholder while loading and on failure, then crossfades the image in over the
     * blink animation duration.
     */
    private fun loadImage(order: Order) {
        val requestOptions: RequestOptions = RequestOptions()
            .centerCrop()
            .dontAnimate()
            .priority(Priority.IMMEDIATE)
            .placeholder(DrawableRes2.composition_picture_placeholder)
            .error(DrawableRes2.composition_picture_placeholder)
        Glide
            .with(binding.imageView.context)
            .load(order.smallImageUrl)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade(resources.getInteger(IntegerRes.anim_duration_blink)))
            .into(binding.imageView)
    }

    /**
     * Nulls are dropped before joining, so location "Rome" with no check-in gives "Rome", and with
     * a check-in gives "Rome, " followed by the formatted date.
     */
    private fun buildLocationText(order: Order, dateFormat: SimpleDateFormat) =
        listOf(order.shortLocation, order.checkIn?.let { dateFormat.format(it) })
            .filterNotNull()
            .joinToString(", ")
}
