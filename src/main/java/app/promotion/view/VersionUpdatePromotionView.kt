/*
 * Renders the version-update promotion card with a download icon and update texts. Its action and
 * close buttons each feed a throttled click stream. The first click in each window calls the
 * card's onTap or the base class's close, and stream errors are logged. render clears the shared
 * CompositeDisposable before subscribing again, and release disposes it after clearing the
 * listener.
 */
package app.promotion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.banners.Banner
import app.banners.VersionUpdateCard
import app.databinding.PromotionCardBinding
import app.icon.IconIds
import app.resources.IntegerRes
import app.resources.StringResourceIds
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class VersionUpdatePromotionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PromotionCardView(context, attrs, defStyleAttr) {

    private val binding: PromotionCardBinding =
        PromotionCardBinding.inflate(LayoutInflater.from(context), this, true)

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The cast fails for anything but a VersionUpdateCard, so callers must pair this view only
     * with that banner type.
     */
    override fun bindPromotion(promotion: Banner) {
        render(promotion as VersionUpdateCard)
    }

    override fun release() {
        super.release()

        // Called after super.release, so the listener is already cleared when the click
        // subscriptions end.
        disposables.dispose()
    }

    fun render(promotion: VersionUpdateCard) {
        val throttleDuration = context.resources.getInteger(IntegerRes.throttle_touch_event_duration).toLong()

        // Cancels the subscriptions tied to the card from any earlier render before binding this
        // one.
        disposables.clear()

        // The window is an integer resource read as milliseconds; with 300, two taps 100 ms apart
        // call onTap once.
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
            icon.setImageResource(IconIds.ic_download_16dp)
            subtitleText.setText(StringResourceIds.app_promotion_version_update_title)
            titleText.setText(StringResourceIds.app_promotion_version_update_description)
            actionButton.setText(StringResourceIds.app_promotion_version_update_update_btn_title)

            // Applies queued binding updates immediately instead of waiting for the next frame.
            executePendingBindings()
        }
    }

    private fun onCtaClicked(promotion: VersionUpdateCard) {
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
