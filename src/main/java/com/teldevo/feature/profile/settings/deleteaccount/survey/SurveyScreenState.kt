/*
 * Holds the survey rows and the Next enabled flag; a row with non-null input shows a text field
 * while selected.
 */
package com.teldevo.feature.profile.settings.deleteaccount.survey

internal data class SurveyScreenState(
    val items: List<Item>,
    val isNextEnabled: Boolean,
) {
    data class Item(
        val id: String,
        val title: String,
        val input: Input?,
        val isSelected: Boolean
    )

    data class Input(
        val title: String,
        val value: String
    )
}
