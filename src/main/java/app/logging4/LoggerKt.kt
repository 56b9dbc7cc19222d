package app.logging4

import org.slf4j.LoggerFactory

/**
 * Returns a [org.slf4j.Logger] for a given [name].
 *
 * @param name The name of the logger to get.
 * @return The [org.slf4j.Logger] for the given [name].
 */
public fun getLogger(name: String): org.slf4j.Logger = LoggerFactory.getLogger(name)
