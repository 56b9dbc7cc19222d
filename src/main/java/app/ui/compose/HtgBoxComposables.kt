/*
 * Exposes one HtgBoxScope composable lambda whose only action is calling show().
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import box.HtgBoxScope
import ui.show

object HtgBoxComposables {

    val composableContent: @Composable HtgBoxScope.() -> Unit =
        { show() }

}
