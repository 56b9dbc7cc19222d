/*
 * Holds the text, icon and button label that showSuccessScreen reads.
 */
package app.insurance

import app.ui.text.CustomAnnotatedString
import bridge.TypedBridge

data class SuccessScreenState(
    val title: String,
    val subtitle: String,
    val body: CustomAnnotatedString,
    val providerIcon: TypedBridge,
    val buttonText: String
)
