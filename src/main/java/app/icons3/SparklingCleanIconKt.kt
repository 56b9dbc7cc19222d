package app.icons3

import app.icons.core.IconScope

// Created on first access and shared afterwards.
private var cachedSparklingCleanIcon: SparklingCleanIcon? = null
/**
 * Shared across all IconScope receivers; the receiver goes unused.
 */
val IconScope.sparklingCleanIcon: SparklingCleanIcon get() = cachedSparklingCleanIcon ?: SparklingCleanIcon().also { cachedSparklingCleanIcon = it }
