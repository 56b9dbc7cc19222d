/*
 * Models visit events that mark an offer of a loader as visited or left.
 */
package com.teldevo.shared.common.model

sealed class LoaderVisitor {
    data class Visiting(val index: LoaderVisitorIndex) : LoaderVisitor()
    data class Leaving(val index: LoaderVisitorIndex) : LoaderVisitor()
}
