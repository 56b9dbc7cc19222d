/*
 * Creates one shared KlarnaIcon on first access, then reuses it.
 */
package icons

import app.icons.core.IconScope

private var instance: KlarnaIcon? = null

val IconScope.getKlarnaIcon: KlarnaIcon get() {
    return instance ?: KlarnaIcon().also { instance = it }
}
