/*
 * Passes consent choices to two integrations. The first GOOGLE_ADS entry, if any, sets consent on
 * firebaseInteractor from its isGranted flag, and the whole list always goes to
 * appsFlyerInteractor.setSharingFilter.
 */
package app.tracking2

import android.content.Context
import app.module.AppsFlyerManager
import app.tracking.ConsentCategory
import app.tracking.ConsentIntegrationService
import app.tracking.EventListener
import app.tracking4.TrackingFacade

internal class ServiceConversionDispatcher(
    private val context: Context,
    private val appsFlyerInteractor: AppsFlyerManager,
    private val firebaseInteractor: TrackingFacade,
) : EventListener {
    override fun submit(services: List<ConsentIntegrationService>) {
        services.firstOrNull { it.service == ConsentCategory.GOOGLE_ADS }?.let {
            firebaseInteractor.setConsent(context, it.isGranted)
        }

        appsFlyerInteractor.setSharingFilter(services)
    }
}
