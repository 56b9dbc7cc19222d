package composestate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Keeps the last non-null [value] seen across recompositions, so content can stay on screen while
 * it animates out after the value became null. Null until a non-null value has been passed.
 */
@Composable
fun <T : Any> rememberLastNonNull(value: T?): State<T?> {
    val last = remember { mutableStateOf(value) }
    if (value != null) {
        last.value = value
    }
    return last
}
