package model

/**
 * One entry of a select menu: [label] is shown, [value] is what a selection reports. Equality is
 * by both, so a list's indexOf finds the selected entry.
 */
data class SelectOption(
    val label: String,
    val value: String,
)
