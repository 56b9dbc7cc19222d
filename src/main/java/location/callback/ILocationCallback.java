/*
 * Callback contract for location events delivered through a binder: a new result, an availability
 * change, or the payload-free onNoLocation.
 */
package location.callback;

import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface ILocationCallback extends IInterface {

    // 1, transaction code
    void onLocationResult(LocationResult locationResult);

    // 2, transaction code
    void onLocationAvailability(LocationAvailability locationAvailability);

    // 3, transaction code
    void onNoLocation();
}
