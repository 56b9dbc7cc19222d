/*
 * Implements OfferDetailsNav by combining the arguments of each call with the one IntentFactory
 * given at construction into a SupportChatScreenFactory.
 */
package app.chat

import app.args.OfferDetailsNav
import app.config2.IntentFactory
import com.teldevo.feature.supportchat.SupportChatScreenFactory

class SupportChatIntentFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : OfferDetailsNav {
    override fun createSupportChatIntent(
        args: OfferDetailsNav.OfferDetailsArgs,
    ): SupportChatScreenFactory {
        // Each call builds a new SupportChatScreenFactory, but all of them receive the same
        // injected IntentFactory instance.
        return SupportChatScreenFactory(args, fragmentHolderActivityIntentFactory)
    }
}
