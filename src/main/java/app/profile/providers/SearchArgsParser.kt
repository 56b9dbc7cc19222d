package app.profile.providers

import android.os.Bundle
import app.args.SearchArgs

/**
 * Reads the details screen's arguments back from its fragment bundle, where the route put them
 * under the SearchArgs.Args class name. Null when the bundle holds none.
 */
object SearchArgsParser {

    fun parse(arguments: Bundle): SearchArgs.Args? =
        arguments.getParcelable(SearchArgs.Args::class.java.name)
}
