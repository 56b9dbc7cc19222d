/*
 * Converts the consent view model state into the screen's display model. Items are grouped by
 * consent group, each group gets a localized title and description, and each item becomes a toggle
 * row with a label, an enabled flag and a checked flag. Every method is composable because the
 * labels come from getString, so the mapper can only be called from inside a composition.
 */
package com.teldevo.feature.consent.preferences

import androidx.compose.runtime.Composable
import app.resources.StringResourceIds
import com.teldevo.feature.consent.preferences.ConsentPreferencesViewModel.State as ConsentPreferencesState
import consent.ConsentGroup
import consent.ConsentIntegration
import consent.ConsentItem
import consent.ConsentStatus
import app.consent.effectiveState
import app.consent.di.ConsentPreferenceGroup
import app.consent.di.ConsentPreferenceItem
import app.consent.di.ConsentPreferencesScreenState
import theme.getString

class ConsentPreferencesStateMapper {

    @Composable
    fun toPreferencesState(state: ConsentPreferencesState): ConsentPreferencesScreenState {
        // groupBy keeps groups in the order their first item appears and keeps item order within
        // each group, and toMap preserves that order. For items [NECESSARY a, MARKETING b,
        // NECESSARY c] the result is NECESSARY to [a, c], then MARKETING to [b]. An empty item
        // list gives an empty map.
        return ConsentPreferencesScreenState(
            items = state.items
                .groupBy { it.group }
                .map {
                    toCategory(it.key) to it.value.map { item ->
                        toService(item)
                    }
                }.toMap(),
            secondActionButtonLabel = getCtaText(state.isAnyNonNecessaryGranted),
        )
    }

    @Composable
    private fun toCategory(group: ConsentGroup) = ConsentPreferenceGroup(
        groupName = group.name,
        groupLabel = getTitle(group),
        groupDescription = getDescription(group)
    )

    /**
     * Read-only items are shown disabled so they cannot be toggled. A row is checked only when its
     * effective status is GRANTED, and every other status shows as unchecked.
     */
    @Composable
    private fun toService(item: ConsentItem) = ConsentPreferenceItem(
        name = item.integration.value,
        label = getServiceTitle(item.integration),
        isEnabled = !item.isReadOnly,
        isChecked = item.effectiveState() == ConsentStatus.GRANTED,
    )

    @Composable
    private fun getCtaText(isAnyNonNecessaryGranted: Boolean): String {
        // The second button reads "confirm preferences" once any non-necessary consent is granted,
        // and "accept only necessary" otherwise.
        return when (isAnyNonNecessaryGranted) {
            true -> getString(StringResourceIds.app_consent_cta_confirm_preferences)
            false -> getString(StringResourceIds.app_consent_cta_accept_only_necessary)
        }
    }

    /**
     * These when expressions have no else branch, so a new ConsentGroup value will not compile
     * until it gets both a title and a description here.
     */
    @Composable
    private fun getTitle(group: ConsentGroup) = when (group) {
        ConsentGroup.NECESSARY -> getString(StringResourceIds.app_consent_preferences_necessary_title)
        ConsentGroup.MARKETING -> getString(StringResourceIds.app_consent_preferences_marketing_title)
    }

    @Composable
    private fun getDescription(group: ConsentGroup) = when (group) {
        ConsentGroup.NECESSARY -> getString(StringResourceIds.app_consent_preferences_necessary_description)
        ConsentGroup.MARKETING -> getString(StringResourceIds.app_consent_preferences_marketing_description)
    }

    @Composable
    private fun getServiceTitle(integration: ConsentIntegration): String {
        // Integrations without their own branch fall to else and get an empty label, so a new
        // integration needs a string added here to show a name.
        return when (integration) {
            ConsentIntegration.ALL_NECESSARY_SERVICES -> getString(StringResourceIds.app_consent_preferences_necessary_all_services)
            ConsentIntegration.GOOGLE_ADS -> getString(StringResourceIds.app_consent_preferences_marketing_google_ads)
            ConsentIntegration.META_ADS -> getString(StringResourceIds.app_consent_preferences_marketing_meta_ads)
            ConsentIntegration.APPLE_ADS -> getString(StringResourceIds.app_consent_preferences_marketing_apple_ads)
            ConsentIntegration.CRITEO_ADS -> getString(StringResourceIds.app_consent_preferences_marketing_criteo_ads)
            ConsentIntegration.MICROSOFT_ADS -> getString(StringResourceIds.app_consent_preferences_marketing_microsoft_ads)
            ConsentIntegration.TIKTOK_ADS -> getString(StringResourceIds.app_consent_preferences_marketing_tiktok_ads)
            ConsentIntegration.X_ADS -> getString(StringResourceIds.app_consent_preferences_marketing_x_ads)
            ConsentIntegration.REMERGE_ADS -> getString(StringResourceIds.app_consent_preferences_marketing_remerge_ads)
            ConsentIntegration.RELIZ_ADS -> getString(StringResourceIds.app_consent_preferences_marketing_reliz_ads)
            else -> ""
        }
    }
}
