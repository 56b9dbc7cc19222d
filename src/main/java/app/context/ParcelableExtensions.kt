/*
 * Copies a Parcelable by a write then read through one Parcel.
 */
package app.context

import android.os.Parcel
import android.os.Parcelable

fun Parcelable.deepCopy(): Parcelable? {
  var parcel = Parcel.obtain()
  var result: Parcelable?
  
  try {
    parcel.writeParcelable(this, 0)
    // Rewind, or the read starts past the data.
    parcel.setDataPosition(0)
    result = parcel.readParcelable(this.javaClass.classLoader)
  } finally {
    parcel.recycle()
  }
  
  return result
}
