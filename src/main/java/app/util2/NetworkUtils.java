/*
 * Answers connectivity questions through the application's ConnectivityManager and
 * TelephonyManager. isConnected checks for an active, connected network. getConnectionType builds
 * on it to classify that network as wifi, mobile or other, and getCellularGeneration builds on the
 * type to map the telephony network type to a generation. Each call queries the system services
 * afresh, and nothing is cached.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.teldevo.MainApplication;

public abstract class NetworkUtils {

    /**
     * Names carry a leading underscore because Java identifiers cannot start with a digit;
     * toString returns the label, so _3G prints "3G".
     */
    public enum CellularGeneration {

        _2G("2G"),
        _3G("3G"),
        _4G("4G"),
        other("other");

        private String label;


        CellularGeneration(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum ConnectionType {
        wifi,
        mobile,
        other,
        offline;

        private ConnectionType() {
        }
    }

    public static CellularGeneration getCellularGeneration() {
        // Stays null unless the active network is mobile, the SDK is below R and the telephony
        // service is available, so callers must handle null.
        CellularGeneration generation = null;

        if (getConnectionType() == ConnectionType.mobile && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            TelephonyManager mManager = (TelephonyManager) MainApplication.requireInstance().getSystemService(Context.TELEPHONY_SERVICE);
            if (mManager != null) {
                try {
                    // Any exception thrown while reading or mapping the network type is caught
                    // below and ignored, leaving generation null.
                    int networkType = mManager.getNetworkType();
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            generation = CellularGeneration._2G;
                            break;

                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            generation = CellularGeneration._3G;
                            break;

                        case TelephonyManager.NETWORK_TYPE_LTE:
                            generation = CellularGeneration._4G;
                            break;

                        // NETWORK_TYPE_UNKNOWN and any type not listed above map to other.
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        default:
                            generation = CellularGeneration.other;
                            break;
                    }
                } catch (Exception exception) {

                }
            }
        }

        return generation;
    }

    @Nullable
    public static ConnectionType getConnectionType() {
        // Offline is decided first, so a missing connection never reaches the type switch.
        if (!isConnected()) {
            return ConnectionType.offline;
        }

        ConnectivityManager cm = (ConnectivityManager)MainApplication.requireInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_MOBILE: {
                        return ConnectionType.mobile;
                    }

                    case ConnectivityManager.TYPE_WIFI: {
                        return ConnectionType.wifi;
                    }

                    default:
                        return ConnectionType.other;
                }
            }
        }

        // Null when the service or the active network info is missing, for instance if the
        // connection drops between isConnected and this lookup.
        return null;
    }

    public static boolean isConnected() {
        boolean connected = false;

        ConnectivityManager cm =
                (ConnectivityManager)MainApplication.requireInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Counts only a network that exists and reports itself connected; a network still
            // connecting gives false.
            connected = activeNetwork != null && activeNetwork.isConnected();
        }

        return connected;
    }
}
