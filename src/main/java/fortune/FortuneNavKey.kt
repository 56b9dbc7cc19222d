/*
 * Points navigation at FortuneFragment by exposing its class to FragmentRoute along with the
 * intent factory.
 */
package fortune

import app.base2.FragmentRoute
import app.config2.IntentFactory
import com.teldevo.feature.fortune.FortuneFragment
import kotlin.reflect.KClass

internal class FortuneNavKey(
    override val intentFactory: IntentFactory,
) : FragmentRoute() {
    override val fragmentClass: KClass<*> = FortuneFragment::class
}
