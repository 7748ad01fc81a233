package ir.bridatix.naslno.FireBase.POJO;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;

/**
 *      @SM : Server Model
 *      Send Model and Helps to make object when needs
 */
public class GCMRegisterSM extends RequestBaseM {

    private String VersionName = "Agent_Example_Version_1";
    private String TokenID;
    private String OsType = "android";

    public GCMRegisterSM(String tokenId) {
        TokenID = tokenId;
    }

}
