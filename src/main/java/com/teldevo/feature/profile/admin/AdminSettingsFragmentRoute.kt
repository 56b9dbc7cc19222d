/*
 * Route that names AdminSettingsFragment as its fragment class and exposes the constructor's
 * intent factory through a getter.
 */
package com.teldevo.feature.profile.admin

import app.base2.BaseFragmentRoute
import app.config2.IntentFactory
import kotlin.reflect.KClass

public class AdminSettingsFragmentRoute(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : BaseFragmentRoute() {
    public override val fragmentClass: KClass<*> = AdminSettingsFragment::class

    public override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory
}
