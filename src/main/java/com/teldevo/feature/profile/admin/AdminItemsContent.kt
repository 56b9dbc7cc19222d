/*
 * Renders one row of an admin list from its index. The row sits in a box that animates its
 * placement, and the item's subtype picks the row kind: a remote config item gets an editable row
 * fed title and onEditValueChange, and a social item gets a clickable row fed title and
 * onItemClick.
 */
package com.teldevo.feature.profile.admin

import androidx.compose.runtime.Composable
import app.functions.IndicatorContent
import app.ui.layout.AnimatedItemScope
import app.ui.layout.HtgBox
import app.ui.layout.ItemModifier

class AdminItemsContent(
    private val items: List<AdminSettingsViewModel.State2.Item>,
    private val title: String?,
    private val onEditValueChange: (String, String) -> Unit,
    private val onItemClick: (AdminSettingsViewModel.State2.Item2) -> Unit,
) : IndicatorContent {
    @Composable
    fun renderItem(scope: AnimatedItemScope, index: Int) {
        // The index must lie within items, because the list lookup throws on any other value.
        val item = items[index]
        HtgBox(
            modifier = with(scope) { ItemModifier.animateItemPlacement() },
        ) {
            when (item) {
                is AdminSettingsViewModel.State2.Item.RemoteConfigItem -> {
                    displayEditItem(item, title, onEditValueChange)
                }
                is AdminSettingsViewModel.State2.Item.SocialItem -> {
                    displayItem(item, title, onItemClick)
                }
            }
        }
    }

    /**
     * This is the IndicatorContent entry point, and it only forwards to renderItem.
     */
    @Composable
    override fun invoke(scope: AnimatedItemScope, index: Int) {
        renderItem(scope, index)
    }
}
