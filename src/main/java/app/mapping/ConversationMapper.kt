package app.mapping

import app.data2.AnalyticsContext
import app.insurance.tracking.BasketAddContext
import app.insurance.tracking.BasketAddRequest
import app.tracking.NamedContext
import tracking2.SdkTrackingContext

/**
 * Maps requests to the tracking contexts sent with their events.
 */
object ConversationMapper {

    fun map(request: BasketAddRequest): NamedContext = BasketAddContext(request)

    /**
     * The SDK analytics context as a tracking context; null when it has no schema.
     */
    fun toTrackingContext(context: AnalyticsContext): NamedContext? =
        context.jsonSchema?.let { SdkTrackingContext(jsonData = context.jsonValues, jsonSchema = it.value) }

    fun map(context: AnalyticsContext): NamedContext? = toTrackingContext(context)
}
