/*
 * Caches one EnvelopeCloseIcon, created on the first call and returned on every later call.
 */
package app.icons2

import app.icons.core.IconScope

private var envelopeCloseIcon: EnvelopeCloseIcon? = null

fun IconScope.getEnvelopeCloseIcon() = envelopeCloseIcon ?: EnvelopeCloseIcon().also {
    envelopeCloseIcon = it
}
