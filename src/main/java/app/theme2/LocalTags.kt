/*
 * Two static composition locals; changing a provided value recomposes all content under that
 * provider.
 */
package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reads null where no provider above sets a tag.
 */
public val LocalTag: ProvidableCompositionLocal<String?> = staticCompositionLocalOf { null }

/**
 * Reads false outside any provider.
 */
public val LocalFlag: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
