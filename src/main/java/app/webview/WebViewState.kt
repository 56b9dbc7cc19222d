/*
 * Keeps a web view's content, load state, history, title, error message and screenshot in Compose
 * snapshot state, so composables that read them recompose when the setters change them.
 */
package app.webview

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import com.google.accompanist.web.LoadingState as LoadState
import com.google.accompanist.web.WebContent

class WebViewState constructor(webContent: WebContent ) {

    private val errorMessage = mutableStateOf<String?>(null)
    /**
     * Starts with the content given to the constructor; setWebContent replaces it.
     */
    private val webContent= mutableStateOf(webContent)

    /**
     * Exposed directly as a mutable state list, so callers add or remove entries without going
     * through a setter.
     */
    val history= mutableStateListOf<String>()

    /**
     * Starts as Initializing until setLoadState is called.
     */
    private val loadState = mutableStateOf<LoadState>(LoadState.Initializing)

    private val title= mutableStateOf<String?>(null)

    fun getWebContent(): WebContent {
        return webContent.value
    }

    fun setWebContent(webContent: WebContent) {
        this.webContent.value=webContent
    }

    fun setErrorMessage(errorMessage: String?) {
        this.errorMessage.value=errorMessage
    }


    private val screenshot= mutableStateOf<Bitmap?>(null)

    fun setLoadState(loadState: LoadState) {
        this.loadState.value=loadState
    }

    fun  getLoadState(): LoadState {
        return this.loadState.value
    }

    fun setScreenshot(bitmap: Bitmap?) {
       this.screenshot.value=bitmap
    }

    fun setTitle(title: String?) {
      this.title.value=title
    }
}
