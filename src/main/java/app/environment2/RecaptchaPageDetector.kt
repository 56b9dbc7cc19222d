package app.environment2

// Detects HTML that loads the reCAPTCHA script.
public class RecaptchaPageDetector : CaptchaPageDetector {

  override fun isCaptchaPage(html: String): Boolean {
    // This is a case-insensitive substring match, so the path anywhere in the markup counts.
    return html.contains("recaptcha/api.js", ignoreCase = true)
  }
}
