package icons

import app.icons.core.IconScope

// Lazily created shared instance
private var icon: ApplePayIcon? = null

/**
 * Cached ApplePay icon provider.
 */
public fun IconScope.getApplePay(): ApplePayIcon {
  // Every IconScope receiver shares this one file-level instance.
  if (icon != null) {
    return icon!!
  }
  icon = ApplePayIcon()

  return icon!!
}
