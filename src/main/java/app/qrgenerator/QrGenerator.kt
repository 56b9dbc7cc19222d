/*
 * Renders the configured content as a square QR code image in black on a transparent background
 * with no margin. generate first checks content and size, throwing QrGeneratorError with a
 * matching code. It then picks a module multiplier from the size and content length and adds a
 * fixed small logo image before rendering to bytes.
 */
package app.qrgenerator

import android.graphics.Color
import com.teldevo.sdk.qrgenerator.QrGeneratorError
import kotlin.io.encoding.Base64
import kotlin.math.roundToInt
import qrcode.QRCode

class QrGenerator(private val config: QrConfig) {

    fun generate(options: QrSize): QrImage {
        // Both checks run before any sizing or rendering, so bad input fails with a coded error.
        requireConfigValue(config)
        requireOptionsValid(options)
        val size = calculateSize(options)
        val logoImage = createPlaceholderImage()
        val byteArray = QRCode
                .ofSquares()
                .withColor(Color.BLACK)
                .withBackgroundColor(Color.TRANSPARENT)
                .withSize(size)
                .withMargin(0)
                .withLogo(
                    logoImage,
                    options.size / 9,
                    options.size / 9,
                    true
                )
                .build(config.content)
                .renderToBytes()
        return QrImage(byteArray)
    }

    /**
     * The standard size grows with content length. For example, 100 characters gives 119.265 +
     * 51.9 = 171.165, so a size of 342 gives a multiplier near 2; a size below half the standard
     * one still gives 1, so each module is at least a pixel.
     */
    fun calculateSize(options: QrSize): Int {
        val base = 119.265
        val slope = 0.519
        val standardSize = base + (slope * config.content.length)
        val multiplier = options.size / standardSize
        return multiplier.roundToInt().coerceAtLeast(1)
    }

    private fun createPlaceholderImage(): ByteArray {
        // A fixed Base64 PNG decoded each call and passed as the logo image.
        val placeholderPng = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="
        return Base64.Default.decode(placeholderPng)
    }

    private fun requireConfigValue(config: QrConfig) {
        // Null, empty or whitespace-only content all fall through to configNotValid.
        config.content?.let {
            if (it.isNotBlank()) {
                return
            }
        }
        throw QrGeneratorError(QrGeneratorErrorCode.configNotValid)
    }

    private fun requireOptionsValid(options: QrSize) {
        // Zero or negative sizes throw optionsNotValid.
        if (options.size < 1) {
            throw QrGeneratorError(QrGeneratorErrorCode.optionsNotValid)
        }
    }
}
