/*
 * Parcelable map from remote setting names to their string values.
 */
package app.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteSettingCollection(val values: Map<String, String>) : Parcelable
