/*
 * A factory that ignores its Unit argument and returns a new LogsServiceLauncher.
 */
package app.di.core

import app.args.AdminSettingsSubcomponent

internal class LogsServiceLauncherFactory : AdminSettingsSubcomponent<Unit> {

  override fun create(args: Unit): LogsServiceLauncher =
    LogsServiceLauncher()

}
