/*
 * Reads a feature flag through load and casts it to Boolean, so a null or non-Boolean result
 * throws.
 */
package app.config2

import app.debugutil.FeatureFlag

fun DataLoader.isConfigDisabled(config: FeatureFlag): Boolean = !(load(config) as Boolean)

fun DataLoader.isConfigEnabled(config: FeatureFlag): Boolean = load(config) as Boolean
