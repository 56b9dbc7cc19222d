package app.navigation3

import app.args.AutocompleteFragmentSubcomponentC
import app.base2.Route

class OpenMainActivityFactory : AutocompleteFragmentSubcomponentC<Unit> {
    /**
     * The Unit argument is ignored, and every call returns a new route instance.
     */
    override fun create(args: Unit): Route = OpenMainActivity()
}
