/*
 * One inbox message with the same keys FCBMessagingService reads from push data. The getters for
 * textBody and url turn null into an empty string, and sendNumber falls back to
 * AppConfig.DEFAULT_SEND_NUMBER. Title, body and imageUrl may be returned as null.
 */
package ir.bridatix.naslno.MasterPOJO;

import ir.bridatix.naslno.navigation.AppConfig;

public class InboxM {

    private String title;
    private String body;
    private String textBody;
    private String url;
    private String imageUrl;
    private short type;
    private String sendNumber;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getTextBody() {
        return textBody != null ? textBody : "";
    }

    public String getUrl() {
        return url != null ? url : "";
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public short getType() {
        return type;
    }

    public String getSendNumber() {
        return sendNumber != null ? sendNumber : AppConfig.DEFAULT_SEND_NUMBER;
    }
}
