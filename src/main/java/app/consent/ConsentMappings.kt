/*
 * Extension functions that derive new consent item lists and map consent items to tracking types.
 * Each list transform returns a new list built with map and copy, and stamps every changed item
 * with the current time.
 */
package app.consent

import app.tracking.ConsentCategory
import app.tracking.ConsentIntegrationService as TrackingConsentIntegration
import consent.ConsentIntegration
import consent.ConsentItem
import consent.ConsentStatus

/**
 * Only UNDEFINED items take their default, so [UNDEFINED with default DENIED, GRANTED] becomes
 * [DENIED, GRANTED], and only the first item gets a new timestamp.
 */
fun List<ConsentItem>.withDefaultStates(): List<ConsentItem> = map { item ->
    if (item.status == ConsentStatus.UNDEFINED) {
        item.copy(status = item.defaultStatus, timestampInMs = System.currentTimeMillis())
    } else {
        item
    }
}

/**
 * Every item matching the integration is updated, duplicates included; other items keep their
 * status and timestamp.
 */
fun List<ConsentItem>.withIntegrationState(
    integration: ConsentIntegration,
    granted: Boolean,
): List<ConsentItem> = map { item ->
    if (item.integration == integration) {
        item.copy(
            status = if (granted) ConsentStatus.GRANTED else ConsentStatus.DENIED,
            timestampInMs = System.currentTimeMillis(),
        )
    } else {
        item
    }
}

/**
 * Also refreshes the timestamp of items that are already granted.
 */
fun List<ConsentItem>.withAllGranted(): List<ConsentItem> = map { item ->
    item.copy(status = ConsentStatus.GRANTED, timestampInMs = System.currentTimeMillis())
}

/**
 * Applies the same per-item rule as withDefaultStates, but without copying or timestamping.
 */
fun ConsentItem.effectiveState(): ConsentStatus = when (status) {
    ConsentStatus.UNDEFINED -> defaultStatus
    else -> status
}

/**
 * Checks the raw status, so an UNDEFINED item whose default is GRANTED does not count.
 */
fun List<ConsentItem>.hasGrantedOptionalIntegration(): Boolean =
    filterNot { consent -> consent.integration == ConsentIntegration.ALL_NECESSARY_SERVICES }
        .any { consent -> consent.status == ConsentStatus.GRANTED }

/**
 * DENIED and UNDEFINED both map to not granted.
 */
fun ConsentItem.toIntegrationConsent() = TrackingConsentIntegration(
    service = integration.toSdkIntegrationType(),
    isGranted = status == ConsentStatus.GRANTED,
)

/**
 * The when has no else branch, so a new ConsentIntegration value needs a case here to compile.
 */
fun ConsentIntegration.toSdkIntegrationType() = when (this) {
    ConsentIntegration.ALL_NECESSARY_SERVICES -> ConsentCategory.ALL_NECESSARY
    ConsentIntegration.GOOGLE_ADS -> ConsentCategory.GOOGLE_ADS
    ConsentIntegration.META_ADS -> ConsentCategory.META_ADS
    ConsentIntegration.APPLE_ADS -> ConsentCategory.APPLE_ADS
    ConsentIntegration.CRITEO_ADS -> ConsentCategory.CRITEO_ADS
    ConsentIntegration.MICROSOFT_ADS -> ConsentCategory.MICROSOFT_ADS
    ConsentIntegration.TIKTOK_ADS -> ConsentCategory.TIKTOK_ADS
    ConsentIntegration.X_ADS -> ConsentCategory.X_ADS
    ConsentIntegration.RELIZ_ADS -> ConsentCategory.RELIZ_ADS
    ConsentIntegration.REMERGE_ADS -> ConsentCategory.REMERGE_ADS
}
