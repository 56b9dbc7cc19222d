/*
 * Serializable wrapper holding the list of TopLocation entries, decoded or encoded with kotlinx
 * serialization.
 */
package com.teldevo.data.models

import kotlinx.serialization.Serializable

@Serializable
data class EvneTiaResult(
    val locations: List<TopLocation>
)
