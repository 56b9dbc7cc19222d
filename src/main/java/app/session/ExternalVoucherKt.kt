/*
 * Builds a new SdkIdentifier that tags data from the external voucher source.
 */
package app.session

import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.externalVoucherSource(): SdkIdentifier {
    return SdkIdentifier("external_voucher")
}
