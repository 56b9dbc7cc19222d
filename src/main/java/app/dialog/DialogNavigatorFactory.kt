/*
 * Implements TitleNav by wrapping each set of title arguments in a new DialogNavigator route.
 */
package app.dialog

import app.args.TitleNav
import app.base2.Route

class DialogNavigatorFactory : TitleNav {
    override fun create(args: TitleNav.TitleArgs): Route {
        return DialogNavigator(args)
    }
}
