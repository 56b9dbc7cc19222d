/*
 * Turns the view model's settings State into a SettingsScreenState by resolving every display
 * string for each section and item. Titles come from string resources, subtitles depend on the
 * item and the user's EU status, and values come from the current environment settings and app
 * theme. Every function is @Composable because stringResource reads resources from the current
 * composition, so toScreenState can only be called from composable code. Section and item order
 * and ids pass through unchanged.
 */
package com.teldevo.feature.profile.settings

import androidx.compose.runtime.Composable
import app.theme2.ComposeResources
import app.di.EnvironmentProvider
import app.format.SettingsFlags
import app.resources.StringResourceIds
import app.search.util.BrandNameHelper
import app.theme.AppThemeInteractor
import app.theme.AppThemeMapper
import com.teldevo.feature.profile.settings.SettingsViewModel.State as SettingsState
import com.teldevo.feature.profile.settings.SettingsViewModel.State.Item as SettingsItemModel
import com.teldevo.feature.profile.settings.SettingsViewModel.State.ItemId as SettingsItemId
import com.teldevo.feature.profile.settings.SettingsViewModel.State.Section as SettingsSectionModel
import com.teldevo.feature.profile.settings.SettingsViewModel.State.SectionId as SettingsSectionId

class SettingsScreenStateMapper(
    private val appBuildInfo: SettingsFlags,
    private val environmentProvider: EnvironmentProvider,
    private val appThemeMapper: AppThemeMapper,
    private val appThemeInteractor: AppThemeInteractor
) {
    @Composable
    fun toScreenState(
        state: SettingsState,
    ): SettingsScreenState {
        // The version is the localized label, a space, and the build's version info; for example,
        // a label "Version" and info "1.2.3" give "Version 1.2.3".
        return SettingsScreenState(
            version = "${ComposeResources.stringResource(StringResourceIds.app_settings_version)} ${appBuildInfo.getVersionInfo()}",
            sections = state.sections.map { section ->
                SettingsScreenState.SettingsSection(
                    id = section.id,
                    title = resolveSectionTitle(section),
                    items = section.items.map { item ->
                        SettingsScreenState.SettingsItem(
                            id = item.id,
                            title = resolveTitle(item),
                            subtitle = resolveSubtitle(item),
                            value = resolveValue(item)
                        )
                    }
                )
            }
        )
    }

    @Composable
    private fun resolveSectionTitle(section: SettingsSectionModel): String {
        // The when has no else branch, so adding a SettingsSectionId constant fails to compile
        // until it gets a title here.
        return when (section.id) {
            SettingsSectionId.PREFERENCES -> ComposeResources.stringResource(StringResourceIds.app_settings_preferences_title)
            SettingsSectionId.ACCOUNT -> ComposeResources.stringResource(StringResourceIds.app_settings_account_title)
        }
    }

    @Composable
    private fun resolveTitle(item: SettingsItemModel): String {
        // Exhaustive over SettingsItemId like the section titles, so every item id needs a title
        // branch.
        return when (item.id) {
            // The market title alone passes its resource string through BrandNameHelper before
            // display.
            SettingsItemId.MARKET -> ComposeResources.stringResource(StringResourceIds.app_htg_website)
                .let {
                    BrandNameHelper.getStringWithBrandName(it)
                }

            SettingsItemId.LANGUAGE -> ComposeResources.stringResource(StringResourceIds.app_settings_language)
            SettingsItemId.CURRENCY -> ComposeResources.stringResource(StringResourceIds.app_settings_currency)
            SettingsItemId.APPEARANCE -> ComposeResources.stringResource(StringResourceIds.app_settings_appearance_title)
            SettingsItemId.PUSH_NOTIFICATIONS -> ComposeResources.stringResource(StringResourceIds.app_settings_notifications)
            SettingsItemId.DATA_PREFERENCES -> ComposeResources.stringResource(StringResourceIds.app_consent_preferences_title)
            SettingsItemId.DELETE_ACCOUNT -> ComposeResources.stringResource(StringResourceIds.app_settings_account_delete_title)
        }
    }

    @Composable
    private fun resolveSubtitle(item: SettingsItemModel) = when (item.id) {
        SettingsItemId.DATA_PREFERENCES -> {
            // The not-sell notice is shown only to users outside the EU.
            if (!environmentProvider.requireEnvironment().state.isFromEu) {
                ComposeResources.stringResource(StringResourceIds.app_consent_preferences_not_sell_information_label)
            } else {
                // EU users see DATA_PREFERENCES without a subtitle.
                null
            }
        }

        SettingsItemId.DELETE_ACCOUNT -> {
            ComposeResources.stringResource(StringResourceIds.app_settings_account_delete_description)
        }

        else -> null
    }

    @Composable
    private fun resolveValue(item: SettingsItemModel) = with(
        environmentProvider.requireEnvironment().state.settings
    ) {
        when (item.id) {
            // Market and language show their labels, while currency shows its code.
            SettingsItemId.MARKET -> country.label
            SettingsItemId.LANGUAGE -> language.label
            SettingsItemId.CURRENCY -> currency.code
            // The theme comes from appThemeInteractor, not from State, and is mapped to a string
            // resource id that is then resolved to its title.
            SettingsItemId.APPEARANCE -> ComposeResources.stringResource(
                appThemeMapper.getTitleRes(
                    appThemeInteractor.getTheme()
                )
            )

            else -> null
        }
    }
}
