/*
 * Exposes one KClass property; the star projection lets it name any class.
 */
package app.config2

import kotlin.reflect.KClass

interface ClassProvider {
   val kClass: KClass<*>
}
