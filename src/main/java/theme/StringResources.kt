package theme

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.theme2.ComposeResources

/** The localized string of a string resource, read in composition (ComposeResources.stringResource). */
@Composable
fun stringResource(@StringRes id: Int): String = ComposeResources.stringResource(id)

@Composable
fun localizedString(@StringRes id: Int): String = ComposeResources.stringResource(id)

@Composable
fun getString(@StringRes id: Int): String = ComposeResources.stringResource(id)
