package app.qrgenerator

import app.sdk.SdkIdentifier

/**
 * Builds the SDK identifier named for the QR generator.
 */
fun SdkIdentifier.Companion.qrGenerator(): SdkIdentifier {
    return SdkIdentifier("qr_generator")
}
