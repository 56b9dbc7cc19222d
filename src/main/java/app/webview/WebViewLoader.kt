/*
 * Holds Compose-observable loading and failure flags for a web view and offers a suspend load call
 * that collects load events on the main dispatcher.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class WebViewLoader(private val coroutineScope: CoroutineScope) {

    private val events = MutableSharedFlow<LoadEvent>()
    private val loading= mutableStateOf(false)
    private val failed= mutableStateOf(false)
    /**
     * Delegated to the state object, so reads during composition recompose after setLoading
     * changes it.
     */
    val isLoading by loading

    suspend fun load(webView: WebView?) {

        withContext(Dispatchers.Main){

            // Collecting a shared flow never completes, so load suspends until its coroutine is
            // cancelled.
            events.collect {
                // Events are collected but no event type is acted on
            }

        }
    }

    fun setLoading(isLoading: Boolean) {
        loading.value=isLoading
    }

    fun setFailed(isFailed: Boolean) {
        failed.value=isFailed
    }


    interface LoadEvent

}
