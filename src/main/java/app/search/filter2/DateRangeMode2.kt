/*
 * Parcelable date range modes, each carrying the text sent as its value.
 */
package app.search.filter2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DateRangeMode2(val value: String) : Parcelable {
  EXTENDED("extended");
}
