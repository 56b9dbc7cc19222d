package app.icons3

import icons.IconScope2

// Created on first access and shared afterwards.
private var cachedSparklingCleanIcon: SparklingCleanIcon? = null
/**
 * Shared across all IconScope2 receivers; the receiver goes unused.
 */
val IconScope2.sparklingCleanIcon: SparklingCleanIcon get() = cachedSparklingCleanIcon ?: SparklingCleanIcon().also { cachedSparklingCleanIcon = it }
