package toast

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * A click handler that shows [message] as a short toast (for previews and debug screens).
 */
@Composable
fun rememberToastState(message: String): () -> Unit {
    val context = LocalContext.current
    return remember(context, message) {
        { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
}

/**
 * A handler that shows a short toast with the text [message] builds from the value it is called with.
 */
@Composable
fun rememberTextToastState(message: (String) -> String): (String) -> Unit {
    val context = LocalContext.current
    return remember(context, message) {
        { value -> Toast.makeText(context, message(value), Toast.LENGTH_SHORT).show() }
    }
}
