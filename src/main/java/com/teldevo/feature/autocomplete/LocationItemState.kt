/*
 * Display data for one autocomplete row; LocationItem turns each field into a line or an icon.
 */
package com.teldevo.feature.autocomplete

import app.ui.text.CustomAnnotatedString

data class LocationItemState(
    val id: String,
    val title: CustomAnnotatedString,
    val duration: String?,
    val additionalInfo: String?,
    val iconType: IconType,
) {
    enum class IconType {
        Pin,
        Hotel,
        Poi,
        Recent,
        Nearby
    }
}
