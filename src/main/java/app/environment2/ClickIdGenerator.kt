/*
 * Builds a random click id of uppercase letters and digits, taking its length from an encoded
 * SHA-256 hash of the provider name, or a default length when no entry matches.
 */
package app.environment2

import app.crypto.AesCipher
import app.crypto.encodeBytes
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.settings.ClickIdLengthCollection
import com.teldevo.sdk.model.environment.EnvironmentError

public class ClickIdGenerator(private val clickIdLengthCollection: ClickIdLengthCollection) {

  public fun generateClickId(providerName: String): String {
    val length = providerName.lengthFor()
    val clickIdGramms = (0 until length)
    val chars = clickIdGramms.map {
      // Draws of 2 or 3 give a letter and 0 or 1 a digit, so each character is an even split.
      val charCode = (0 until 4).random()
      when(charCode in 2 until 4) {
        true  -> (0 until 26).random() + 65 // A-Z
        false -> (0 until 10).random() + 48  // 0-9
      }.toChar()
    }
    return chars.joinToString("")
  }

  private fun String.lengthFor(): Int {
    return try {
      val key = AesCipher.sha256(this).encodeBytes()
      clickIdLengthCollection.providerLengths[key] ?: clickIdLengthCollection.defaultLength
    } catch (e: Throwable) {
      Logger.logError(LogLevel.ERROR, EnvironmentError(
        subcategory = EnvironmentErrorCode.apiResponse(),
        message = "Failed to generate providerName <$this> hash",
        cause = e
      ))
      // Any throw during hashing or lookup is logged, and then the default length is used.
      clickIdLengthCollection.defaultLength
    }
  }
}
