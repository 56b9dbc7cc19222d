/*
 * Builds a checkout session on the IO dispatcher and keeps it, with the config that produced it,
 * for later callers. loadCheckout builds a CheckoutConfig from the ids, the search params, a
 * remote feature flag and the power-user value, and stores it with the analytics contexts. It then
 * creates the facade through SearchSession. requireCheckout and getCheckoutData throw
 * IllegalStateException until a load has set their field. refreshCheckout processes the loaded
 * checkout again with an offer request.
 */
package app.checkout3

import app.checkout.CheckoutApi
import app.checkout.CheckoutBuilder
import app.checkout.CheckoutConfig
import app.checkout.SearchSession
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.context2.OfferAnalyticsContext
import app.context2.SearchFeedTracking
import app.coroutines.IoCoroutineDispatcher
import app.debugutil.FeatureFlag
import app.di.EnvironmentProvider
import app.di.PowerUserValue
import app.mapping.toSearchDescriptors
import com.teldevo.shared.common.search.SearchParams
import kotlinx.coroutines.withContext

class CheckoutProvider(
    private val environmentProvider: EnvironmentProvider,
    private val ioCoroutineDispatcher: IoCoroutineDispatcher,
    private val remoteConfig: DataLoader,
    private val powerUserIdProvider: PowerUserValue,
) {

    data class CheckoutConfigData(
        val checkoutConfig: CheckoutConfig,
        val offerContext: OfferAnalyticsContext?,
        val searchContext: SearchFeedTracking?
    )

    /**
     * Both fields are null until the first load, and each later load replaces them; plain vars
     * with no locking.
     */
    private var checkout: CheckoutApi? = null
    private var checkoutData: CheckoutConfigData? = null

    suspend fun loadCheckout(
        hotelId: String,
        offerId: String,
        searchParams: SearchParams,
        offerContext: OfferAnalyticsContext?,
        searchContext: SearchFeedTracking?
    ) = withContext(ioCoroutineDispatcher.dispatcher) {
        // The flag is read on every load, so a remote-config change only reaches checkouts loaded
        // afterwards.
        val config = CheckoutConfig(
            hotelId,
            offerId,
            searchParams.toSearchDescriptors(),
            true,
            remoteConfig.isConfigEnabled(FeatureFlag.CheckoutPaymentCustomTab),
            powerUserIdProvider
        )
        // This is assigned before the search runs. If createFacade throws, checkoutData describes the
        // new request while checkout still holds the previous result, or null.
        checkoutData = CheckoutConfigData(
            checkoutConfig = config,
            offerContext = offerContext,
            searchContext = searchContext
        )
        // checkout is only replaced if createFacade returns.
        checkout = SearchSession(config, environmentProvider.requireEnvironment().envHandle).createFacade()
    }

    fun hasCheckout(): Boolean {
        return checkout != null
    }

    fun requireCheckout(): CheckoutApi {
        // The exception carries no message, so callers should test hasCheckout first or use
        // ifInitialized.
        return checkout ?: throw IllegalStateException()
    }

    fun getCheckoutData(): CheckoutConfigData {
        return checkoutData ?: throw IllegalStateException()
    }

    suspend fun refreshCheckout() = withContext(ioCoroutineDispatcher.dispatcher) {
        // Does nothing when no checkout is loaded. The process result is returned, or null in
        // that case.
        checkout?.process(CheckoutBuilder().apply { offer() }.build())
    }
}
