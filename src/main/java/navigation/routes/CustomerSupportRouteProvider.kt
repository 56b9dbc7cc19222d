/*
 * Builds the customer support route from the first support info the repository emits, suspending
 * until that value arrives.
 */
package navigation.routes

import app.format.EnvironmentSettings
import app.config2.SupportInfoRepository
import app.args.SupportArgs
import com.teldevo.shared.common.model.CustomerSupportInfo
import kotlinx.coroutines.rx2.awaitFirst

class CustomerSupportRouteProvider(
    private val environmentSettings: EnvironmentSettings,
    private val customerSupport: SupportInfoRepository,
    private val openCustomerSupportRouteFactory: SupportArgs,
) {

    /**
     * awaitFirst throws NoSuchElementException if the stream completes without a value, and the
     * cast below throws if the value is not a CustomerSupportInfo.
     */
    suspend fun openCustomerSupport() = customerSupport.observeSupportInfo().awaitFirst()
        .let {
            // Underscores in the language become hyphens, so "en_US" turns into "en-US"; the
            // button and the brand title are both switched off.
            openCustomerSupportRouteFactory.create(
                SupportArgs.Arguments(
                    customerSupportInfo = it as CustomerSupportInfo,
                    languageTag = environmentSettings.language.replace("_", "-"),
                    trackingScreen = "CUSTOMER_SUPPORT",
                    isButtonEnabled = false,
                    isBrandTitleEnabled = false,
                )
            )
        }
}
