/*
 * Answers connectivity questions through one lazily created instance, reaching the system services
 * via AppController's context. isConnected asks ConnectivityManager for the active network and
 * counts only Wi-Fi and mobile as connected. getNetworkTypeName turns the telephony network type
 * into a readable label.
 */
package ir.bridatix.naslno.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    private static NetworkUtils instance = null;
    /**
     * Returned when there is no usable network; getConnectionType returns 1 for Wi-Fi and 2 for
     * mobile.
     */
    private final int NO_NETWORK = 3;


    private NetworkUtils() {

    }

    public static NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    public boolean isConnected() {
        // True only for an active Wi-Fi or mobile network; any other active type, such as
        // Ethernet, falls through to NO_NETWORK and counts as not connected.
        return getConnectionType() != NO_NETWORK;
    }

    private int getConnectionType() {
        ConnectivityManager conMgr;
        NetworkInfo netInfo = null;
        // Needs AppController.onCreate to have run, since getInstance returns null before then.
        conMgr = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);


        // A missing ConnectivityManager leaves netInfo null, which is treated the same as having
        // no active network.
        if (conMgr != null) {
            netInfo = conMgr.getActiveNetworkInfo();
        }


        if (null != netInfo) {
            switch (netInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 1;
                case ConnectivityManager.TYPE_MOBILE:
                    return 2;
            }
        }
        return NO_NETWORK;

    }

    public String getNetworkTypeName() {
        String typename = "";
        TelephonyManager mTelephonyManager;

        mTelephonyManager = (TelephonyManager) AppController.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        int networkType;
        // Without a TelephonyManager the type counts as unknown, which yields the label Unknown.
        if (mTelephonyManager != null) {
            networkType = mTelephonyManager.getNetworkType();
        } else {
            networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        // Maps each listed constant to its usual name. A constant not listed here falls to the
        // default label, which marks it as newly seen rather than as plain unknown.
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                typename = "1xRTT";
                break;

            case TelephonyManager.NETWORK_TYPE_CDMA:
                typename = "CDMA";
                break;

            case TelephonyManager.NETWORK_TYPE_EDGE:
                typename = "EDGE";
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                typename = "EVDO rev. 0";
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                typename = "EVDO rev. A";
                break;

            case TelephonyManager.NETWORK_TYPE_GPRS:
                typename = "GPRS";
                break;

            case TelephonyManager.NETWORK_TYPE_HSDPA:
                typename = "HSDPA";
                break;

            case TelephonyManager.NETWORK_TYPE_HSPA:
                typename = "HSPA";
                break;

            case TelephonyManager.NETWORK_TYPE_HSUPA:
                typename = "HSUPA";
                break;

            case TelephonyManager.NETWORK_TYPE_UMTS:
                typename = "UMTS";
                break;

            case TelephonyManager.NETWORK_TYPE_HSPAP:
                typename = "HSPA+";
                break;

            case TelephonyManager.NETWORK_TYPE_EHRPD:
                typename = "eHRPD";
                break;

            case TelephonyManager.NETWORK_TYPE_IDEN:
                typename = "iDen";
                break;

            case TelephonyManager.NETWORK_TYPE_LTE:
                typename = "LTE";
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                typename = "EVDO rev. B";
                break;

            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                typename = "Unknown";
                break;

            default:
                typename = "Unknown ==> New Network Find";
        }
        return typename;
    }
}
