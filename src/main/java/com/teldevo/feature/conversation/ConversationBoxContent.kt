/*
 * Wraps a plain composable lambda as ComposableContent for a box scope; invoke ignores the scope's
 * modifiers and just runs the lambda.
 */
package com.teldevo.feature.conversation

import androidx.compose.runtime.Composable
import content.ComposableContent
import app.ui.layout.BoxScopeModifiers

internal class ConversationBoxContent(
    private val content: @Composable () -> Unit,
) : ComposableContent<BoxScopeModifiers> {
    @Composable
    private fun BoxScopeModifiers.Content() {
        content()
    }

    @Composable
    override fun invoke(scope: BoxScopeModifiers) {
        scope.Content()
    }
}
