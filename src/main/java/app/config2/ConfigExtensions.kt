package app.config2

import app.config.Config2

/**
 * Both casts throw if load returns null or a non-Boolean value.
 */
fun <T> DataLoader.isConfigDisabled(config: Config2<T>): Boolean = !(load(config) as Boolean)

fun <T> DataLoader.isConfigEnabled(config: Config2<T>): Boolean = load(config) as Boolean
