package app.qrgenerator

/**
 * A generated QR code as encoded image bytes (PNG), ready for BitmapFactory.decodeByteArray.
 */
class QrImage(
    val bytes: ByteArray,
)
