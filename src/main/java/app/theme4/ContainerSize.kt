/*
 * Offers two fixed container sizes, 40 dp and 56 dp, read through size.
 */
package app.theme4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class ContainerSize(private val sizeDp: Dp) {
    data object Small40 : ContainerSize(40.dp)
    data object Large56 : ContainerSize(56.dp);

    val size: Dp get() = sizeDp
}
