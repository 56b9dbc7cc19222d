/*
 * Implements GuestsNavigation by wrapping each argument set in a new ArgsBoundViewModel route that
 * carries this factory's intent factory and class provider.
 */
package app.fragment

import app.base2.Route
import app.config2.ClassProvider
import app.config2.IntentFactory
import app.args.GuestsNavigation

/**
 * This is implementation of [GuestsNavigation] which converts the [GuestsNavigation.GuestsArgs]
 * into the corresponding [ArgsBoundViewModel] route.
 */
internal class ArgsViewModelFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    private val dialogHolderFragmentClassProvider: ClassProvider,
) : GuestsNavigation {

    /**
     * A fresh route is built on every call, even for equal args.
     */
    override fun create(args: GuestsNavigation.GuestsArgs): Route = ArgsBoundViewModel(
        args = args,
        fragmentHolderActivityIntentFactory = fragmentHolderActivityIntentFactory,
        dialogHolderFragmentClassProvider = dialogHolderFragmentClassProvider,
    )

}
