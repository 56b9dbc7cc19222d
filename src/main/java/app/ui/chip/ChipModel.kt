package app.ui.chip

/**
 * What a chip shows and does. Clickable: its text, whether it takes taps, and what a tap does.
 */
sealed class ChipModel {
    data class Clickable(val text: String, val enabled: Boolean, val onClick: () -> Unit) : ChipModel()
}
