/*
 * Implements offer navigation by wrapping the given offer arguments and the intent factory in a
 * ReviewsFragmentHolder, which is returned as the route.
 */
package reviews

import com.teldevo.reviews.ReviewsFragmentHolder
import app.config2.IntentFactory
import app.args.OfferNavigation
import app.base2.Route

internal class ReviewsFragmentFactory(
        private val fragmentHolderActivityIntentFactory: IntentFactory
) : OfferNavigation {

    override fun create(args: OfferNavigation.OfferArgs): Route {
        return ReviewsFragmentHolder(args, fragmentHolderActivityIntentFactory)
    }
}
