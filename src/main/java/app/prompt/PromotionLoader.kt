package app.prompt

import app.banners.Banner
import io.reactivex.Single

/**
 * A source of promotion banners for [app.promotions.PromotionsController]: get loads the banners
 * the source has to show now; clear stops a load still running.
 */
interface PromotionLoader {

    fun get(): Single<out Collection<Banner>>

    fun clear()
}
