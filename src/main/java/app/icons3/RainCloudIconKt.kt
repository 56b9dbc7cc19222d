package app.icons3

import icons.IconScope2

// Created on first access and shared afterwards.
private var cachedRainCloudIcon: RainCloudIcon? = null
/**
 * Shared across all IconScope2 receivers; the receiver goes unused.
 */
val IconScope2.rainCloudIcon: RainCloudIcon get() = cachedRainCloudIcon ?: RainCloudIcon().also { cachedRainCloudIcon = it }
