package app.icons.core

/**
 * Receiver of the shared icon accessors (`IconScope.getX()`), which keep one instance per icon.
 */
object IconScope
