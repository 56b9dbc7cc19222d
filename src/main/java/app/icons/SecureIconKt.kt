package app.icons

import app.icons.core.IconScope

/**
 * Holds the first instance created; later calls return it.
 */
private var cachedIcon: SecureIcon? = null

// Lazily creates a single shared instance
fun IconScope.getSecureIconInstance(): SecureIcon{

    cachedIcon?.let{return it }

    val ic = SecureIcon()

    cachedIcon = ic

    return ic
}
