/*
 * Maps each SettingsListScreen value to its localized title, and is composable because
 * stringResource needs the current composition. The MARKET title is the website string passed
 * through BrandNameHelper, while the other screens use their own resource string directly.
 */
package com.teldevo.feature.profile.settings.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teldevo.feature.profile.settings.common.SettingsListBaseViewModel.SettingsListScreen.APPEARANCE
import com.teldevo.feature.profile.settings.common.SettingsListBaseViewModel.SettingsListScreen.CURRENCY
import com.teldevo.feature.profile.settings.common.SettingsListBaseViewModel.SettingsListScreen.LANGUAGE
import com.teldevo.feature.profile.settings.common.SettingsListBaseViewModel.SettingsListScreen.MARKET
import app.resources.StringResourceIds
import app.search.util.BrandNameHelper

class SettingsListScreenNameFormatter {
    @Composable
    fun getScreenTitle(screen: SettingsListBaseViewModel.SettingsListScreen): String = when (screen) {
        MARKET -> BrandNameHelper.getStringWithBrandName(stringResource(StringResourceIds.app_htg_website))
        LANGUAGE -> stringResource(StringResourceIds.app_settings_language_title)
        CURRENCY -> stringResource(StringResourceIds.app_settings_currency_title)
        APPEARANCE -> stringResource(StringResourceIds.app_settings_appearance_title)
    }
}
