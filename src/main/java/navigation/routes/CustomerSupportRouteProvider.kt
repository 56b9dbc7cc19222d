package navigation.routes

import app.format.EnvironmentSettings
import app.config2.SupportInfoRepository
import app.args.SupportArgs
import app.rx.await

class CustomerSupportRouteProvider(
    private val environmentSettings: EnvironmentSettings,
    private val customerSupport: SupportInfoRepository,
    private val openCustomerSupportRouteFactory: SupportArgs,
) {

    /**
     * This waits for one support info value before building the route.
     */
    suspend fun openCustomerSupport() = customerSupport.observeSupportInfo().await()
        .let {
            openCustomerSupportRouteFactory.create(
                SupportArgs.Arguments(
                    customerSupportInfo = it,
                    languageCode = environmentSettings.language.replace("_", "-"),
                    source = "CUSTOMER_SUPPORT",
                    isFraudPrevention = false,
                    trackAfterClose = false,
                )
            )
        }
}
