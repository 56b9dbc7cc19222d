/*
 * Defines a loader state that reacts to being entered and to search requests.
 */
package com.teldevo.shared.common.model

interface LoaderState {
    fun enter(loader: Loader)
    fun search(loader: Loader)
}
