/*
 * Supplies DialogHolderFragment's class as this ClassProvider's kClass.
 */
package fragment

import app.config2.ClassProvider
import kotlin.reflect.KClass

class DialogHolderRouteKey : ClassProvider {
    override val kClass: KClass<*> = DialogHolderFragment::class
}
