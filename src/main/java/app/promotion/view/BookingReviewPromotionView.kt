/*
 * Renders a booking-review promotion card for a PropertyReviewCard, filling an image, a header and
 * a details line from the card's order and wiring two throttled click streams for the
 * call-to-action and close buttons. The base class stores the banner first and then calls
 * bindPromotion, which casts it and forwards to render. Click subscriptions live in one
 * CompositeDisposable that render clears before subscribing again and release disposes for good.
 * The order's small image loads through Glide, and the details line joins the location and the
 * formatted check-in date.
 */
package app.promotion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.banners.Banner
import app.banners.PropertyReviewCard
import app.context.invisible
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

class BookingReviewPromotionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PromotionCardView(context, attrs, defStyleAttr) {

    private val binding = PromotionCardBinding2.inflate(LayoutInflater.from(context), this, true)

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The cast throws ClassCastException for any other Banner type, so this view must only be
     * paired with a PropertyReviewCard.
     */
    override fun bindPromotion(promotion: Banner) {
        render(promotion as PropertyReviewCard)
    }

    /**
     * Unlike clear, dispose leaves the composite unusable: subscriptions added by a later render
     * are cancelled at once, so release must be the last call.
     */
    override fun release() {
        super.release()

        disposables.dispose()
    }

    fun render(promotion: PropertyReviewCard) {
        val throttleDuration = context.resources.getInteger(IntegerRes.throttle_touch_event_duration).toLong()

        // Disposes the previous card's subscriptions, so lambdas holding the earlier promotion are
        // no longer kept alive.
        disposables.clear()

        // throttleFirst passes the first click and drops the rest inside the window; with a 500 ms
        // value, taps at 0, 200 and 600 ms open the review twice.
        binding.bCtaFirst.clicks().throttleFirst(throttleDuration, TimeUnit.MILLISECONDS)
            .subscribe(
                { onCtaClicked(promotion) },
                { onCtaStreamError(it) }
            )
            .also { disposables.add(it) }

        binding.bClose.clicks().throttleFirst(throttleDuration, TimeUnit.MILLISECONDS)
            .subscribe(
                { onCloseClicked() },
                { onCloseStreamError(it) }
            )
            .also { disposables.add(it) }

        loadOrderImage(promotion.order)

        binding.run {
            // Clips the picture to the view's outline, so it follows the shape that its background
            // defines.
            imageView.clipToOutline = true

            headerText.setText(StringResourceIds.app_booking_review_title)

            val location = formatLocationAndDate(promotion.order, promotion.getDateFormat())
            tvDetails.text = location
            // With no location and no check-in the text is empty, and GONE collapses the line
            // instead of leaving a blank gap.
            tvDetails.visibility = if (location.isNotBlank()) View.VISIBLE else View.GONE

            bCtaFirst.setText(StringResourceIds.app_booking_review_leave_rating)
            bCtaSecond.invisible()

            executePendingBindings()
        }
    }

    private fun onCtaClicked(promotion: PropertyReviewCard) {
        promotion.openPropertyReview()
    }

    private fun onCtaStreamError(error: Throwable) {
        reportError(error)
    }

    private fun onCloseClicked() {
        close()
    }

    private fun onCloseStreamError(error: Throwable) {
        reportError(error)
    }

    private fun loadOrderImage(order: Order) {
        // The same placeholder drawable is shown while loading and again if the load fails.
        val options = RequestOptions()
            .centerCrop()
            .dontAnimate()
            .priority(Priority.IMMEDIATE)
            .placeholder(DrawableRes2.composition_picture_placeholder)
            .error(DrawableRes2.composition_picture_placeholder)

        Glide.with(binding.imageView.context)
            .load(order.smallImageUrl)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade(resources.getInteger(IntegerRes.anim_duration_blink)))
            .into(binding.imageView)
    }

    /**
     * Null entries are dropped before joining, so location "Paris" with no check-in gives "Paris",
     * both present give "Paris, " plus the date, and both null give "".
     */
    private fun formatLocationAndDate(order: Order, format: SimpleDateFormat): String =
        listOf(order.shortLocation, order.checkIn?.let(format::format))
            .filterNotNull()
            .joinToString(", ")
}
