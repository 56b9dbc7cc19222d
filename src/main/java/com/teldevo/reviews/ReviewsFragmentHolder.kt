package com.teldevo.reviews

import android.os.Parcelable
import app.args.OfferNavigation
import app.base2.BaseFragmentRoute
import app.config2.IntentFactory
import kotlin.reflect.KClass

/**
 * Route to the reviews of one offer, carrying the offer's navigation arguments.
 */
class ReviewsFragmentHolder(
    private val args: OfferNavigation.OfferArgs,
    override val intentFactory: IntentFactory,
) : BaseFragmentRoute() {

    override val fragmentClass: KClass<*> = ReviewsFragment::class

    override val argument: Parcelable
        get() = args
}
