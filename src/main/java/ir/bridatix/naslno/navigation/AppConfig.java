package ir.bridatix.naslno.navigation;

/**
 * App-wide settings. The screen size is set by AppController at start, the rest from the server's
 * update and home replies. baseUrl is the site root: the API address and the share links are built
 * on it.
 */
public class AppConfig {

    /**
     * The service's number, used when an inbox message brings none.
     */
    public static final String DEFAULT_SEND_NUMBER = "555100";

    public static int screenWidth;
    public static int screenHeight;
    public static boolean isByVisible;
    public static String marketDescription;
    public static String sendNumber;
    public static String receiveNumber;
    public static String shareUrl;
    public static String supportEmail;
    public static String baseUrl = "https://service.example";
    /**
     * The app's store page without its package name, which ProfileFragment appends.
     */
    public static String storeUrl = "https://cafebazaar.ir/app/";
}
