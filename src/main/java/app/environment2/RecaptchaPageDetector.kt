package app.environment2

// Detects HTML that loads the reCAPTCHA script.
public class RecaptchaPageDetector : StringPredicate {

  override fun test(html: String): Boolean {
    // This is a case-insensitive substring match, so the path anywhere in the markup counts.
    return html.contains("recaptcha/api.js", ignoreCase = true)
  }
}
