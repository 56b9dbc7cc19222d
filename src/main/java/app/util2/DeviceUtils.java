/*
 * Reports the device manufacturer and model, and checks the model against a semicolon-separated
 * list loaded from a feature flag.
 */
package app.util2;

import android.os.Build;
import android.text.TextUtils;

import com.teldevo.MainApplication;

import app.debugutil.FeatureFlag;

public abstract class DeviceUtils {

    public static String getDeviceName() {
        return getManufacturer() + " " + getModel();
    }
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
    public static String getModel() {
        return Build.MODEL;
    }

    public static boolean contains(String[] inArray, String checkWord) {
        // An empty word or an empty array gives false; inArray itself must not be null.
        if (TextUtils.isEmpty(checkWord) || inArray.length <= 0) {
            return false;
        }

        for (String value : inArray) {
            // Only the word is trimmed; entries are compared as they stand.
            if (checkWord.trim().equals(value)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isDeviceInList() {
        String deviceListString = (String)MainApplication.requireAppComponent().getFeatureFlags().load(FeatureFlag.DevicesBlackList.INSTANCE);

        if (!TextUtils.isEmpty(deviceListString)) {
            // Example: "A;B" splits to A and B, so model B matches, while "A; B" gives " B", which
            // does not.
            return contains(deviceListString.split(";"), getModel());
        }

        return false;
    }
}
