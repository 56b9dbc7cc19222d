/*
 * Named error codes for invalid QR content or size.
 */
package app.qrgenerator

import app.sdk.NamedIdentifier

class QrGeneratorErrorCode(value: String): NamedIdentifier(value) {
    
    companion object {
        val configNotValid = QrGeneratorErrorCode("config_not_valid")
        val optionsNotValid = QrGeneratorErrorCode("options_not_valid")
    }
}
