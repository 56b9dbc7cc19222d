package app.logging4

import yg.b_2

/**
 * Returns a [yg.a_2] for a given [name].
 *
 * @param name The name of the logger to get.
 * @return The [yg.a_2] for the given [name].
 */
public fun getLogger2(name: String): yg.a_2 = b_2.j(name)
