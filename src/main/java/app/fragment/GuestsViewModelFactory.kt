/*
 * Implements SearchFiltersNavigation by turning each FiltersArgs into a new GuestsScreenViewModel
 * route, sharing this factory's intent factory, class provider and performance tracker with every
 * route it makes.
 */
package app.fragment

import app.base2.Route
import app.config2.ClassProvider
import app.config2.IntentFactory
import app.args.SearchFiltersNavigation
import app.performance.PerformanceTracker

/**
 * This is implementation of [SearchFiltersNavigation] which converts the [SearchFiltersNavigation.FiltersArgs]
 * into the corresponding [GuestsScreenViewModel] route.
 */
internal class GuestsViewModelFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    private val dialogHolderFragmentClassProvider: ClassProvider,
    private val performanceTracker: PerformanceTracker,
) : SearchFiltersNavigation {

    /**
     * The tracker is passed through so the route can open its trace when started from an activity.
     */
    override fun create(args: SearchFiltersNavigation.FiltersArgs): Route = GuestsScreenViewModel(
        args = args,
        fragmentHolderActivityIntentFactory = fragmentHolderActivityIntentFactory,
        dialogHolderFragmentClassProvider = dialogHolderFragmentClassProvider,
        performanceTracker = performanceTracker,
    )

}
