/*
 * Maps a TimeOfDay to a LocalTime with zero seconds. LocalTime.of throws if hour or minute is out
 * of range.
 */
package app.mapping

import app.data2.TimeOfDay
import java.time.LocalTime

fun TimeOfDay.toLocalTime(): LocalTime = LocalTime.of(hour, minute)
