/*
 * Builds the contact form route by wrapping the offer arguments and intent factory in a
 * ContactFormFragmentLauncher.
 */
package contactform

import app.args.JmOfferArgs
import app.base2.Route
import app.config2.IntentFactory

class ContactFormScreenFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : JmOfferArgs {

    override fun create(args: JmOfferArgs.Arguments): Route {
        return ContactFormFragmentLauncher(args, fragmentHolderActivityIntentFactory)
    }
}
