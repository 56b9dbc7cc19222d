package app.mapping

import app.insurance.tracking.BasketAddContext
import app.insurance.tracking.BasketAddRequest
import app.tracking.NamedContext

/**
 * Maps requests to the tracking contexts sent with their events.
 */
object ConversationMapper {

    fun map(request: BasketAddRequest): NamedContext = BasketAddContext(request)
}
