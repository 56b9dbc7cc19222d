/*
 * Carries a URI string plus an optional tracking screen and an optional performance event as a
 * Parcelable. Each nullable enum is written as a presence int followed by the constant's name when
 * present. The Parcel constructor reads that marker to decide whether to read a name.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import app.performance.PerformanceEvent2
import com.teldevo.shared.common.tracking.TrackingScreen

interface UriArgs : RouteFactory<UriArgs.Args> {

    data class Args(
        val uriString: String,
        val trackingScreen: TrackingScreen? = null,
        val endTraceEvent: PerformanceEvent2? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    TrackingScreen.valueOf(parcel.readString()!!)
                }
            },
            parcel.readInt().let {
                if (it == 0) null else PerformanceEvent2.valueOf(parcel.readString()!!)
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uriString)
            // Writing the marker before the name keeps the stream aligned: leaving out the name
            // for null works only because the reader checks the same marker first.
            if (trackingScreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(trackingScreen.name)
            }
            if (endTraceEvent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(endTraceEvent.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(parcel)
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }
}
