package app.icons3

import app.icons.core.IconScope

// Created on first access and shared afterwards.
private var cachedRainCloudIcon: RainCloudIcon? = null
/**
 * Shared across all IconScope receivers; the receiver goes unused.
 */
val IconScope.rainCloudIcon: RainCloudIcon get() = cachedRainCloudIcon ?: RainCloudIcon().also { cachedRainCloudIcon = it }
