/*
 * Request body reporting that a push message arrived. It carries the message id passed to the
 * constructor plus the stored user token, a local timestamp and the OS type, all taken when the
 * object is built.
 */
package ir.bridatix.naslno.FireBase.POJO;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;
import ir.bridatix.naslno.navigation.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 *      @SM : Server Model
 *      Send Model and Helps to make object when needs
 */
public class DeliverySM extends RequestBaseM {

    private String TokenID = UserPrefs.getInstance().getToken();
    private String ServerMessageId;
    /**
     * Field initializers run before the constructor body, so the time is fixed at construction. It
     * is formatted as yyyy/MM/dd HH:mm in the device's default time zone.
     */
    private String LocalTime = getDate();
    private String OsType = "android";

    public DeliverySM(String serverMessageId) {
        ServerMessageId = serverMessageId;
    }

    private String getDate(){
        String date = new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime());
        date += " " + new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
        return date;
    }

}
