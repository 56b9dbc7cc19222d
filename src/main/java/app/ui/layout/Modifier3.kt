package app.ui.layout

import app.ui.modifier.ComposeModifier

/**
 * Binds ComposeModifier's type argument to Modifier3; the companion object supplies the default
 * instance.
 */
interface Modifier3 : ComposeModifier {

  /** Default instance; every modifier operation is forwarded to a shared [ComposeModifierWrapper]. */
  companion object ModifierFactory : Modifier3, ComposeModifier by ComposeModifierWrapper()
}
