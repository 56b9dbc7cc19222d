package markerdiff

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.listing2.MarkerDiffer

/**
 * The marker differ, kept across recompositions so each new list is diffed against the last one.
 */
@Composable
fun rememberState(): MarkerDiffer = remember { MarkerDiffer() }
