package app.webview

/**
 * What a web view shows: a page loaded from a url (with extra request headers) or inline HTML.
 */
sealed class WebContent {
    data class Url(
        val url: String,
        val additionalHttpHeaders: Map<String, String> = emptyMap(),
    ) : WebContent()

    data class Data(
        val data: String,
        val baseUrl: String? = null,
    ) : WebContent()
}
