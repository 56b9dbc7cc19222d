package app.notifysettings

import app.args.AutocompleteAuthSubcomponent
import app.base2.Route

class NotificationSettingsFactory : AutocompleteAuthSubcomponent<Unit> {
    /**
     * The args are Unit. Each call returns a new opener.
     */
    override fun create(args: Unit): Route {
        return NotificationSettingsOpener()
    }
}
