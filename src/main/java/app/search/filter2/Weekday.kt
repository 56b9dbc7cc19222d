package app.search.filter2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Days of the week numbered from Monday = 1 to Sunday = 7.
 */
@Parcelize
enum class Weekday(val number: Int) : Parcelable {
  /**
   * Numbers are explicit, so reordering the constants does not change number.
   */
  MON(1), TUE(2), WED(3), THU(4), FRI(5), SAT(6), SUN(7);

  companion object
}
