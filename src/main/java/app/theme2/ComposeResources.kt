/*
 * Gathers resource lookups for Compose code in one object. Painters and strings come from
 * Compose's own resource functions, and raw resources are opened through the current Context.
 */
package app.theme2

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import java.io.InputStream

object ComposeResources {

    @Composable
    fun painterResource(@DrawableRes id: Int): Painter {
        return androidx.compose.ui.res.painterResource(id = id)
    }

    @Composable
    fun rawResourceStream(@RawRes id: Int): InputStream {
        // Each call opens a new stream, which the caller must close. An unknown id throws
        // Resources.NotFoundException.
        return LocalContext.current.resources.openRawResource(id)
    }

    @Composable
    fun stringResource(@StringRes id: Int): String {
        return androidx.compose.ui.res.stringResource(id = id)
    }
}
