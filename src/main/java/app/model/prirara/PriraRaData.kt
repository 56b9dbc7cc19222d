/*
 * Sealed root of reply data payloads such as ContextSources, each Parcelable.
 */
package app.model.prirara

import android.os.Parcelable

sealed class PriraRaData : Parcelable
