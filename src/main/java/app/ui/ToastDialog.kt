package app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.coroutines.delay
import app.theme2.CompositionLocals
import app.ui.layout.HtgColumn
import app.ui.layout.Modifier3
import app.ui.layout.Popup
import app.ui3.AppText
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier

/**
 * Any value other than the two Toast constants gives 0, so the preview popup dismisses at once.
 */
private fun Int.toastDuration(): Long = when (this) {
    Toast.LENGTH_SHORT -> 3000L
    Toast.LENGTH_LONG -> 5000L
    else -> 0L
}

/**
 * An android-specific helper function to show a toast in compose.
 * Show a toast when [isToastShown] is true, calling
 * [onDismissToast] on dismiss and for the single call of a Toast.
 */
@Composable
private fun ToastDialog(
    text: String,
    isToastShown: Boolean,
    onDismissToast: () -> Unit,
    duration: Int = Toast.LENGTH_SHORT
) {
    if (isToastShown) {
        // Previews cannot show a system toast, so a popup stands in for it and dismisses itself
        // after the toast's duration.
        if (LocalInspectionMode.current) {
            // In preview mode, show a popup instead of a toast
            Popup(
                onDismissRequest = onDismissToast
            ) {
                HtgColumn(
                    modifier = Modifier3
                        .fillMaxSize()
                        .clickable(onClick = onDismissToast)
                        .padding(CompositionLocals.dimensions.contentPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SizedSpacer(modifier = SpacerModifier.weight(7f))
                    AppText(text = text, style = CompositionLocals.typography.body)
                    SizedSpacer(height = CompositionLocals.dimensions.itemSpacing)
                    AppText(text = "Click anywhere to dismiss")
                    SizedSpacer(modifier = SpacerModifier.weight(1f))
                    // The effect starts once each time the popup enters composition, and is
                    // cancelled if the popup is dismissed by a click first.
                    LaunchedEffect(Unit) {
                        delay(duration.toastDuration())
                        onDismissToast()
                    }
                }
            }
        } else {
            // The toast is shown during composition and the flag is cleared at once. Without that,
            // every recomposition would show another toast.
            LocalContext.current.showToast(text, duration)
            onDismissToast()
        }
    }
}

/**
 * Shows a toast with the given text and duration.
 */
fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    displayToast(text, this, duration)
}

fun displayToast(text: String, context: Context, duration: Int) {
    Toast.makeText(context, text, duration).show()
}

/**
 * Remember an action that creates a toast.
 */
@Composable
fun rememberToastState(text: String, duration: Int = Toast.LENGTH_SHORT): () -> Unit {
    var isToastShown by remember { mutableStateOf(false) }
    ToastDialog(
        text = text,
        isToastShown = isToastShown,
        onDismissToast = { isToastShown = false },
        duration = duration
    )
    // Calling this while the flag is already true changes no state and shows nothing new.
    return { isToastShown = true }
}

/**
 * Remember an action that creates a toast with a text supplied by the caller of the action.
 */
@Composable
fun rememberTextToastState(
    duration: Int = Toast.LENGTH_SHORT,
    textCallback: (Any) -> String
): (Any) -> Unit {
    var isToastShown by remember { mutableStateOf(false) }
    // The empty initial text is never shown, because the flag only turns true after the callback
    // sets the text.
    var text by remember { mutableStateOf("") }
    ToastDialog(
        text = text,
        isToastShown = isToastShown,
        onDismissToast = { isToastShown = false },
        duration = duration
    )
    return {
        // Both writes land before the next recomposition, so the toast reads the new text.
        text = textCallback(it)
        isToastShown = true
    }
}
