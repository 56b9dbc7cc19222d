package app.rewards

/**
 * What the invite share screen shows: the invite link, drawn as a QR code.
 */
data class InviteUiState(
    val qrData: String,
)
