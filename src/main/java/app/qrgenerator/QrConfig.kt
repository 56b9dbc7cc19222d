package app.qrgenerator

/**
 * What a QR code encodes; QrGenerator rejects null or blank content.
 */
data class QrConfig(
    val content: String?,
)
