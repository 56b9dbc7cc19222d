package app.environment2

/**
 * Sent when the session received an HTML page where it expected data; html is the page body.
 */
data class HtmlContentEvent(val html: String) : EnvironmentHolder()
