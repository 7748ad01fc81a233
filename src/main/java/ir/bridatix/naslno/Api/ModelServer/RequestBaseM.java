/*
 * Request body holding the device token, read from preferences when the object is built, and a
 * guest flag that starts false.
 */
package ir.bridatix.naslno.Api.ModelServer;

import ir.bridatix.naslno.navigation.UserPrefs;

public class RequestBaseM {
    private String deviceGUID = UserPrefs.getInstance().getToken();
    private boolean isGuest = false;
}
