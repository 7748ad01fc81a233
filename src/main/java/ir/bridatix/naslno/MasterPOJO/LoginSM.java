/*
 * Login request body. The mobile is sent under the key Msisdn together with a fixed VersionName.
 * The constructors apply ValueFormatter.format with 1 to different inputs: the one-argument form
 * formats the mobile, and the two-argument form formats only verifyCode and keeps mobile
 * unchanged. The three-argument form formats both and sets isUser, which otherwise stays false.
 */
package ir.bridatix.naslno.MasterPOJO;

import com.google.gson.annotations.SerializedName;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;
import ir.bridatix.naslno.Utils.ValueFormatter;

public class LoginSM extends RequestBaseM {

    private String VersionName = "Agent_Example_Version_1";
    @SerializedName("Msisdn")
    private String mobile;
    private String verifyCode;
    private boolean isUser;

    public LoginSM(String mobile) {
        this.mobile = (String) ValueFormatter.getInstance().format(mobile, 1);
    }

    public LoginSM(String mobile, String verifyCode){
        this.mobile = mobile;
        this.verifyCode = (String) ValueFormatter.getInstance().format(verifyCode, 1);
    }

    public LoginSM(String mobile, String verifyCode, boolean isUser){
        this.mobile = (String) ValueFormatter.getInstance().format(mobile, 1);
        this.verifyCode = (String) ValueFormatter.getInstance().format(verifyCode, 1);
        this.isUser = isUser;
    }

}
