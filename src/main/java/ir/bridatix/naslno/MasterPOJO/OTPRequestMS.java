/*
 * OTP request holding the mobile number read from UserPrefs at construction. The no-argument form
 * leaves transactionPIN null.
 */
package ir.bridatix.naslno.MasterPOJO;

import ir.bridatix.naslno.navigation.UserPrefs;

public class OTPRequestMS {

    private String cellPhoneNumber = UserPrefs.getInstance().getMobile();
    private String transactionPIN;

    public OTPRequestMS() {
    }

    public OTPRequestMS(String pin) {
        transactionPIN = pin;
    }

}
