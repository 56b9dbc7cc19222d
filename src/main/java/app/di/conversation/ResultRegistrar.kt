/*
 * Implements visible-offer result navigation by forwarding each registration to the map result
 * holder, passing the fragment, key and callback unchanged.
 */
package app.di.conversation

import androidx.fragment.app.Fragment
import app.args.VisibleOfferResultNav
import app.args.VisibleOfferResultNav.ComposeResultKey

class ResultRegistrar : VisibleOfferResultNav {
    override fun registerResult(
        fragment: Fragment,
        resultKey: ComposeResultKey,
        callback: (VisibleOfferResultNav.VisibleOfferResultArgs?) -> Unit
    ) {
        MapResultHolder.registerForResult(fragment, resultKey,callback)
    }
}
