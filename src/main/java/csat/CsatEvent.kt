/*
 * Sealed parcelable root for events; subclasses must stay in this module.
 */
package csat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class CsatEvent : Parcelable
