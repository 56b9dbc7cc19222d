/*
 * Wraps the header, ended-session and preview contents in composable lambda instances, each with
 * its own fixed key and a tracked flag of false.
 */
package app.chat

import androidx.compose.runtime.internal.composableLambdaInstance
import compose.ComposableContent

object SupportChatComposables {

    val sessionEndedContent: ComposableContent =
        composableLambdaInstance(-335090494, false, SessionEndedContent)

    val headerContent: ComposableContent =
        composableLambdaInstance(-586129076, false, ChatHeaderContent)

    val previewContent: Function2<*, *, *> =
        composableLambdaInstance(1995248973, false, ChatScreenPreview)
}
