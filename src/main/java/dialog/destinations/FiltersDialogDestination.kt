/*
 * Describes a dialog route that opens FiltersFragment inside a holder fragment launched through
 * the given intent factory, and carries the results arguments. The route exposes its collaborators
 * as overrides for DialogRoute to use. fromBundle reads those arguments back from a Bundle.
 */
package dialog.destinations

import android.os.Bundle
import app.args.ResultsDestination
import app.base2.DialogRoute
import app.base2.restoreFromBundle
import app.config2.ClassProvider
import app.config2.IntentFactory
import com.teldevo.ui.screens.filters.FiltersFragment
import kotlin.reflect.KClass

internal class FiltersDialogDestination(
    private val args: ResultsDestination.Arguments,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    private val dialogHolderFragmentClassProvider: ClassProvider,
) : DialogRoute() {
    override val intentFactory: IntentFactory get() = fragmentHolderActivityIntentFactory
    override val destination: ClassProvider get() = dialogHolderFragmentClassProvider
    override val dialogFragmentClass: KClass<*> = FiltersFragment::class
    override val argument: ResultsDestination.Arguments = args

    companion object {
        fun fromBundle(bundle: Bundle): ResultsDestination.Arguments {
            // The cast throws if the bundle holds arguments of another type.
            return restoreFromBundle(bundle) as ResultsDestination.Arguments
        }
    }
}
