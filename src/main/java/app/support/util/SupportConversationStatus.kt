/*
 * Status derived from nullable timestamps: a close time means closed, and a live-agent time means
 * a live agent.
 */
package app.support.util

fun SupportConversation.isClosed(): Boolean =
    closeTimeStampMs != null

fun SupportConversation.hasLiveAgent(): Boolean =
    liveAgentTimeStampMs != null
