package app.qrgenerator

/**
 * The side of the generated QR image in pixels; QrGenerator rejects sizes below 1.
 */
data class QrSize(
    val size: Int,
)
