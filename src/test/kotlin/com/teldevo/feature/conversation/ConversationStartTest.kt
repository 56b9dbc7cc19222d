package com.teldevo.feature.conversation

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** From the start: a second message's answer scrolls into view with its offer cards (they come below the list's old end). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConversationStartTest {
    @Test
    fun newAnswerScrollsIntoViewWithItsOfferCards() {
        StubServer().start().use { server ->
            var activity = AppLauncher.tap(AppLauncher.start(server, deepLink = "app://conversation"), "app_consent_cta_continue")
            for (message in listOf("Hi there", "A flat in Berlin")) {
                activity = AppLauncher.type(activity, "app_conversation_input_placeholder", message)
                activity = AppLauncher.tapAfter(activity, 1, message)
            }
            fun flat(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::flat)
            fun nodes(v: View): List<SemanticsNode> = (if (v is ViewRootForTest) flat(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }.orEmpty())
            // The first offer card (the clickable node around the offer's title) shows: its bounds are what of it the list shows.
            assertTrue(nodes(activity.window.decorView).any { n -> SemanticsActions.OnClick in n.config && n.boundsInRoot.height > 0f &&
                flat(n).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Hotel Spreeblick" } == true } })
        }
    }
}
