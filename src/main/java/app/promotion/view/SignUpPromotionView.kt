/*
 * Renders the sign-up promotion card. Throttled click streams send the action button to the card's
 * onTap and the close button to the base class's close. Both subscriptions are held in one
 * CompositeDisposable that each render clears and release disposes. The description text is
 * resolved through BrandNameHelper rather than being set from a plain resource id.
 */
package app.promotion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.banners.Banner
import app.banners.SignUpCard
import app.databinding.PromotionCardBinding
import app.icon.IconIds
import app.resources.IntegerRes
import app.resources.StringResourceIds
import com.jakewharton.rxbinding3.view.clicks
import app.search.util.BrandNameHelper
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class SignUpPromotionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PromotionCardView(context, attrs, defStyleAttr) {

    private val binding: PromotionCardBinding =
        PromotionCardBinding.inflate(LayoutInflater.from(context), this, true)

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Any banner other than a SignUpCard makes this cast throw.
     */
    override fun bindPromotion(promotion: Banner) {
        render(promotion as SignUpCard)
    }

    /**
     * Once disposed, the composite cancels any subscription a later render adds, so this must be
     * the final call.
     */
    override fun release() {
        super.release()

        disposables.dispose()
    }

    fun render(promotion: SignUpCard) {
        val throttleDuration = context.resources.getInteger(IntegerRes.throttle_touch_event_duration).toLong()
        // Drops the previous card's subscriptions before new ones are made, so no old handler
        // keeps a reference to the earlier promotion.
        disposables.clear()

        // Errors from either stream are only logged through reportError; after an error, that
        // stream stops delivering clicks.
        binding.actionButton.clicks().throttleFirst(throttleDuration, TimeUnit.MILLISECONDS)
            .subscribe(
                { onCtaClicked(promotion) },
                { onCtaStreamError(it) }
            )
            .also { disposables.add(it) }

        binding.iconButton.clicks().throttleFirst(throttleDuration, TimeUnit.MILLISECONDS)
            .subscribe(
                { onCloseClicked() },
                { onCloseStreamError(it) }
            )
            .also { disposables.add(it) }

        binding.run {
            icon.setImageResource(IconIds.ic_person_16dp)
            subtitleText.setText(StringResourceIds.app_promotion_sign_up_title)
            titleText.setText(BrandNameHelper.getString(context, StringResourceIds.app_promotion_sign_up_description))
            actionButton.setText(StringResourceIds.app_button_sign_in)

            executePendingBindings()
        }
    }

    private fun onCtaClicked(promotion: SignUpCard) {
        promotion.onTap()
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
}
