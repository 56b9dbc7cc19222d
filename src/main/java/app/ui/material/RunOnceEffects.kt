/*
 * Runs a suspend block once per saveable state scope, using a saved Boolean that is checked before
 * the block and set after it inside a launched effect.
 */
package app.ui.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] exactly once per composition retention scope.
 *
 * Usage:
 * ```
 * runOnce {
 *     // initialization that must only happen once per retention scope
 * }
 * ```
 */
@Composable
fun runOnce(block: suspend CoroutineScope.() -> Unit) {
    val done = rememberSaveable { createDoneState() }

    // The Unit key starts this once per entry into composition, and the saved flag blocks reruns
    // after the composable is recreated.
    LaunchedEffect(Unit) {
        if (!isDone(done)) {
            block()
            // If the block throws or is cancelled, the flag stays false and a later launch retries
            // it.
            markDone(done, true)
        }
    }
}

private fun createDoneState(): MutableState<Boolean> = mutableStateOf(false)

private fun readDone(done: MutableState<Boolean>): Boolean = done.value

private fun writeDone(done: MutableState<Boolean>, value: Boolean) {
    done.value = value
}

internal fun isDone(done: MutableState<Boolean>): Boolean = readDone(done)

internal fun markDone(done: MutableState<Boolean>, value: Boolean) {
    writeDone(done, value)
}
