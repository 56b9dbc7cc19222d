/*
 * Wraps a new CsatState as a parcelable CsatEvent for delivery.
 */
package csat

import kotlinx.parcelize.Parcelize

@Parcelize
data class CsatChangedEvent(
    val csat: CsatState
) : CsatEvent()
