package app.theme2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** The localized string of a string resource, read in composition. */
@Composable
fun getString(@StringRes id: Int): String = ComposeResources.stringResource(id)
