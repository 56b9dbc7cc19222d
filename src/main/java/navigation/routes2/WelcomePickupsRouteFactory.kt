/*
 * Creates the check-in route in two steps: it generates a URL from the check-in args, then hands
 * that URL as a string to the injected UriArgs factory. The returned route is therefore whatever
 * that factory builds for a URI.
 */
package navigation.routes2

import app.args.ProviderCheckInNav
import app.args.UriArgs
import app.base2.Route

class WelcomePickupsRouteFactory(private val openCustomTabRouteFactory: UriArgs,
                                 private val openWelcomePickupsUrlGenerator: WelcomePickupsUrlGenerator) : ProviderCheckInNav {

    override fun create(args: ProviderCheckInNav.ProviderCheckInArgs): Route {
        return createRouteFromArgs(args)
    }

    fun createRouteFromArgs(args: ProviderCheckInNav.ProviderCheckInArgs): Route {
        return openCustomTabRouteFactory.create(UriArgs.Args(uriString = openWelcomePickupsUrlGenerator.generateUrl(args).toString() ))
    }
}
