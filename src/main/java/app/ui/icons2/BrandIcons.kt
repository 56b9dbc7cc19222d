package app.ui.icons2

import app.theme2.AppTheme

/**
 * Cached [BrandPrimaryGradientIcon] instance.
 */
private var cachedIcon: BrandPrimaryGradientIcon? = null

/**
 * Provides access to the primary brand gradient icon.
 *
 * The icon instance is created once and then reused.
 */
val AppTheme.brandPrimaryGradient: BrandPrimaryGradientIcon
  get() = cachedIcon ?: BrandPrimaryGradientIcon().also { cachedIcon = it }
