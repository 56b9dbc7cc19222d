/*
 * Draws the settings list under a top bar. Each section adds a header item followed by its rows,
 * separated by dividers, and a version label closes the list. Row clicks report the item id, and a
 * long press on the version reports the version string. All lazy-list keys (section ids, item ids
 * and the version) share one list, so they must be unique across it.
 */
package com.teldevo.feature.profile.settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import components.HtgDivider as Divider
import components.Text
import theme.HtgTheme as AppTheme
import theme.getString
import app.ui.layout.LazyListDividerOptions as dividerGrouping
import com.teldevo.R
import theme.subdued
import app.settings.components.SettingsTopBar

@Composable
fun SettingsScreen(
    state: SettingsScreenState,
    onItemClicked: (id: SettingsViewModel.State.ItemId) -> Unit,
    onVersionCodeLongClicked: (version: String) -> Unit,
    onBackClicked: () -> Unit
) {
    SettingsTopBar(
        title = getString(R.string.app_settings_title),
        onBackClicked = onBackClicked,
    ) {
        // The trailing lambda runs in a LazyListScope, so the items below are composed lazily as
        // they scroll into view.
        addSettingsItems(state, onItemClicked, onVersionCodeLongClicked)
    }
}

/**
 * Needed for combinedClickable, which handles the version label's long press.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.addSettingsItems(
    state: SettingsScreenState,
    onItemClicked: (id: SettingsViewModel.State.ItemId) -> Unit,
    onVersionCodeLongClicked: (version: String) -> Unit,
) {

    val sectionItems = state.sections

    sectionItems.forEach { settingsItem ->
        item(key = settingsItem.id, contentType = { sectionKey() }) {
            Text(
                text = settingsItem.title,
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.medium)
                    .padding(top = AppTheme.spacing.large, bottom = AppTheme.spacing.medium),
                style = AppTheme.typography.headline
            )
        }

        val items = settingsItem.items

        // Built separately for each section. Its beforeFirst and afterLast flags decide whether a
        // divider is drawn above the section's first row and below its last row.
        val groupingStateFactory = dividerGrouping(false, true)

        items(
            count = items.size,
            key = { index ->
                itemKey(items[index])
            },
            contentType = { index ->
                itemTypeKey(items[index])
            }
        ) { index ->
            val item = items[index]

            // Only row index 0 can get a leading divider, and only when beforeFirst is set.
            if (groupingStateFactory.beforeFirst && index == 0) {
                Divider(modifier = Modifier.padding(horizontal = AppTheme.spacing.medium))
            }
            // The subtitle slot is passed as null when there is no subtitle, so no empty
            // supporting line is drawn.
            ListItem(
                headlineContent = { Text(item.title) },
                supportingContent = item.subtitle?.let { { Text(it, style = AppTheme.typography.caption) } },
                trailingContent = {
                    Row {
                        // The value text appears only when present, and the chevron is shown on
                        // every row.
                        item.value?.let { Text(it, style = AppTheme.typography.caption.subdued()) }
                        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                },
                modifier = Modifier.clickable { onItemClicked(item.id) }.padding(horizontal = AppTheme.spacing.medium)
            )
            // With 3 rows, dividers follow indices 0 and 1. After index 2, one is drawn only if
            // afterLast is set. With a single row, only afterLast applies.
            if (index < items.size - 1) {
                Divider(modifier = Modifier.padding(horizontal = AppTheme.spacing.medium))
            } else if (groupingStateFactory.afterLast) {
                Divider(modifier = Modifier.padding(horizontal = AppTheme.spacing.medium))
            }
        }
    }
    // The version string doubles as the item key, so it must not equal any section or item id.
    item(key = state.version, contentType = { versionKey() }) {
        Text(
            text = state.version,
            modifier = Modifier
                .padding(AppTheme.spacing.medium)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onLongClick = { onVersionCodeLongClicked(state.version) },
                    // Only the long click is handled; a plain click does nothing.
                    onClick = {}
                ),
            style = AppTheme.typography.caption.subdued()
        )
    }
}

/**
 * Content types let the lazy list reuse compositions only between items of the same shape:
 * headers, rows or the version label.
 */
private fun sectionKey() = "Section"
private fun itemKey(item: SettingsScreenState.SettingsItem) = item.id
private fun itemTypeKey(item: SettingsScreenState.SettingsItem) = "Item"
private fun versionKey() = "Version"
