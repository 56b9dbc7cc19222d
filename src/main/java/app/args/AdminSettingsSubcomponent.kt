package app.args

import app.base2.Route

/**
 * Builds the route to a debug tool the admin settings start (LogsServiceLauncherFactory: the
 * floating logs service).
 */
interface AdminSettingsSubcomponent<T> {
    fun create(args: T): Route
}
