/*
 * Route that opens the CSAT sheet fragment through the given intent factory, which it hands
 * unchanged to FragmentRoute.
 */
package app.csat3

import app.base2.FragmentRoute
import app.config2.IntentFactory
import com.teldevo.feature.csat.sheet.CsatSheetFragment
import kotlin.reflect.KClass

class CsatSheetScreen(
    fragmentHolderActivityIntentFactory: IntentFactory
) : FragmentRoute() {
    override val intentFactory = fragmentHolderActivityIntentFactory
    override val fragmentClass: KClass<*> = CsatSheetFragment::class
}
