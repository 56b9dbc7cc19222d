package content

import androidx.compose.runtime.Composable

/**
 * A piece of composable content drawn in a layout scope [S] (a column, box or row scope), so it can
 * be built once as an object and passed where that scope's content is expected.
 */
interface ComposableContent<S> {
    @Composable
    fun invoke(scope: S)
}
