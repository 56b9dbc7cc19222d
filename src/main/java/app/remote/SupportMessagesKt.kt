/*
 * Builds PriraRaSupportAgentMessages from JSON by parsing each element of the required messages
 * array into an AgentMessage, keeping the array order.
 */
package app.remote

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

internal fun parseSupportMessages(
    json: JsonValue,
): PriraRaSupportAgentMessages {
    val messages: List<AgentMessage> = json
        .getChild("messages")
        .requireArray()
        .asList()
        .map {
            parseSupportMessage(it)
        }

    return PriraRaSupportAgentMessages(messages)
}

internal fun parseSupportMessage(
    json: JsonValue,
): AgentMessage {
    // intent is the only required field; a value that findByValue does not recognise raises a
    // notFound JsonError that carries the raw text.
    val intent: AgentIntent = json
        .getChild("intent")
        .requireString().let { raw ->
            AgentIntent.findByValue(raw)
                ?: throw JsonError(
                    JsonErrorType.notFound,
                    path = json.path,
                    segment = "intent",
                    detail = raw,
                    null,
                )
        }

    val name: String? = json.getChild("name").stringOrNull()
    val text: String? = json.getChild("text").stringOrNull()
    // queue_position is read as an int and widened. estimated_wait_time is treated as seconds and
    // converted by toMillis, so 2.5 becomes 2500.
    val position: Long? = json.getChild("queue_position").intOrNull()?.toLong()
    val waitTime: Long? = json.getChild("estimated_wait_time").doubleOrNull()?.toMillis()

    return AgentMessage(
        intent = intent,
        agentName = name,
        message = text,
        queuePosition = position,
        estimatedWaitTime = waitTime,
    )
}

/**
 * Truncates toward zero, so 0.0015 seconds gives 1 millisecond.
 */
private fun Double.toMillis(): Long = (this * 1_000).toLong()
