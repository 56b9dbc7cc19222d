package app.qrgenerator

/**
 * What a QR code encodes; QrGenerator rejects blank content.
 */
data class QrConfig(
    val content: String,
)
