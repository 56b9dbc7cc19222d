/*
 * Describes one sales argument: a required type plus an optional icon, title, paragraph
 * description and tooltip.
 */
package sales

import android.os.Parcelable
import app.data2.Paragraph
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalesArgument(
    val type: String,
    val icon: String?,
    val title: String?,
    val description: Paragraph?,
    val tooltip: String?
) : Parcelable
