/*
 * Sign-out request body holding the user token, read from UserPrefs when the object is built, and
 * a fixed OS type.
 */
package ir.bridatix.naslno.UI.Fragments.Profile.Model.POJO;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;
import ir.bridatix.naslno.navigation.UserPrefs;

public class SignOutSM extends RequestBaseM {
    private String TokenID= UserPrefs.getInstance().getToken();
    private String OsType ="android";
}
