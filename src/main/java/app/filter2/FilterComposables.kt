package app.filter2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.layout.AnimatedColumnScope
import app.ui.layout.RowScopeWrapper

// Shared composable content of the filter card; the bodies live in the render objects.
object FilterComposables {

    /**
     * Vars, so each can be reassigned; the visibility content reads disclaimerComposable when it
     * composes, so it picks up any replacement.
     */
    var titleComposable: @Composable RowScopeWrapper.() -> Unit = {
        with(FilterTitleLambda) { render() }
    }

    var disclaimerComposable: @Composable AnimatedColumnScope.() -> Unit = {
        with(FilterDisclaimerLambda) { render() }
    }

    var visibilityComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        with(FilterVisibilityLambda) { render() }
    }
}
