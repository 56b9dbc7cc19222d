/*
 * Base card for the promotion views: it styles the card and keeps the current Banner and an
 * optional close listener. Callers pass a banner to setPromotion, which stores it, reports it
 * shown and then lets the subclass bind it. close later depends on that stored banner.
 */
package app.promotion.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.banners.Banner
import app.errors2.HtgErrorUtils
import app.resources.DimenRes
import app.resources.DrawableRes2
import com.teldevo.logging.AppErrorCategory

abstract class PromotionCardView protected constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : CardView(context, attrs, defStyleAttr) {

    private var promotion: Banner? = null
    private var listener: Listener? = null

    interface Listener {
        fun onClosed(card: PromotionCardView)
    }

    init {
        setBackgroundResource(DrawableRes2.selector_bg_promotion_card)

        with(resources) {
            setRadius(getDimensionPixelSize(DimenRes.radius_all_components).toFloat())
            setCardElevation(getDimensionPixelSize(DimenRes.xxxs).toFloat())
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    abstract fun bindPromotion(promotion: Banner)

    fun reportError(error: Throwable) {
        HtgErrorUtils.logThrowable(error, AppErrorCategory.promotions)
    }

    fun close() {
        // Requires setPromotion to have run first, or the !! throws; the banner handles its own
        // close before the listener hears of it.
        promotion!!.onClose()
        listener?.onClosed(this)
    }

    /**
     * After this, close still reaches the banner but notifies no listener.
     */
    open fun release() {
        listener = null
    }

    fun setPromotion(promotion: Banner) {
        this.promotion = promotion

        promotion.show(context)
        bindPromotion(promotion)
    }

    fun getPromotion(): Banner? = promotion
}
