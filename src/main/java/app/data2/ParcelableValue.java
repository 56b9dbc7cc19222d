package app.data2;

import android.os.Parcelable;

/**
 * An optional string value that travels in parcels, such as the power-user id a Client carries for
 * the "fpus" cookie and query parameter.
 */
public interface ParcelableValue extends Parcelable {

	String getValue();
}
