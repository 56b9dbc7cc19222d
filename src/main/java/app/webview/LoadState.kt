package app.webview

/**
 * Loading progress of the page held in a [WebViewState].
 */
sealed class LoadState {
    object Initial : LoadState()

    /** progress runs from 0.0 to 1.0. */
    data class Loading(val progress: Float) : LoadState()

    object Finished : LoadState()
}
