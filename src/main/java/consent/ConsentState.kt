/*
 * Models consent as either nothing loaded yet or a loaded list with the EU flag and a set flag.
 * Loaded data can be turned into an analytics context.
 */
package consent

import android.os.Parcelable
import app.consent3.ConsentContextBuilder
import app.data2.AnalyticsContext
import kotlinx.parcelize.Parcelize

sealed class ConsentState : Parcelable {
    @Parcelize
    data object None : ConsentState()

    @Parcelize
    data class ConsentData(
        val consentList: ConsentList,
        val isFromEu: Boolean,
        val isConsentSet: Boolean
    ) : ConsentState() {
        /**
         * Granted integrations go into the ad-storage list and denied ones into the ad-user list;
         * UNDEFINED items appear in neither.
         */
        fun buildConsentSettings(): AnalyticsContext {
            val adStorageConsentSettings = consentList.items
                .filter { it.status == ConsentStatus.GRANTED }
                .map { it.integration.value }
            val adUserConsentSettings = consentList.items
                .filter { it.status == ConsentStatus.DENIED }
                .map { it.integration.value }
            return ConsentContextBuilder(
                isFromEu,
                adStorageConsentSettings,
                adUserConsentSettings
            ).toContext()
        }
    }
}
