/*
 * Key strings UserPrefs uses in SharedPreferences; package-private, and changing one makes data
 * saved under the old key unreachable.
 */
package ir.bridatix.naslno.navigation;

public class PrefKeys {
    static String keyToken = "uuuyyyrrrttt";
    static String keyPushToken = "adas516as1d6as15das 0da21s 0das d";
    static String keyName = "sweqweqweqweqw";
    static String keyEmail = "41604602a4sd1065as4d 06a4ds 0a51ds 6a5s10d 56as4dqwe34125341254125354yhy";
    static String keyMobile = "asd15160 8q42w0 e192 40e2 0";
    static String keyFirstRun = "8888555544422261651 8q42w0 e192 40e2 0";
}
