/*
 * Builds a ConsentPreferencesIntentFactory from the given arguments and the IntentFactory supplied
 * at construction. The overridden create just delegates to createFragment, so both calls give the
 * same kind of result.
 */
package app.consent.di

import app.args.IndependentModeArgs
import app.config2.IntentFactory
import com.teldevo.feature.consent.preferences.ConsentPreferencesIntentFactory

class ConsentPreferencesFragmentFactory(private val fragmentHolderActivityIntentFactory: IntentFactory) :
    IndependentModeArgs {
        override fun create(args: IndependentModeArgs.Arguments) = createFragment(args)

    fun createFragment(args: IndependentModeArgs.Arguments): ConsentPreferencesIntentFactory {
        return ConsentPreferencesIntentFactory(args, fragmentHolderActivityIntentFactory)
    }
}
