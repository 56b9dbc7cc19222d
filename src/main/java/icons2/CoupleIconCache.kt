package icons2

import iconapi.IconCatalog

/**
 * Created on first access and reused afterwards.
 */
private var cachedIcon: CoupleIcon? = null

/**
 * Every read returns the same CoupleIcon instance.
 */
val IconCatalog.Couple: CoupleIcon
    get() = cachedIcon ?: CoupleIcon().also { cachedIcon = it }
