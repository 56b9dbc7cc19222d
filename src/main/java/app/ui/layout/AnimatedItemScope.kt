package app.ui.layout

import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The receiver of a lazy list item's content; items can animate their placement with
 * Modifier.animateItem().
 */
typealias AnimatedItemScope = LazyItemScope
