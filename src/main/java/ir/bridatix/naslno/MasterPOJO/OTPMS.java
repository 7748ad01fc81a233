/*
 * Wraps an OTPRequestMS under Request, with Code starting as an empty string.
 */
package ir.bridatix.naslno.MasterPOJO;

public class OTPMS {

    String Code = "";
    private OTPRequestMS Request;

    public OTPMS(OTPRequestMS requestMS) {
        this.Request = requestMS;
    }

}
