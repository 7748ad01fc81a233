/*
 * Turns milliseconds into minutes:seconds text, with an hours part when needed, followed by one of
 * two unit words.
 */
package ir.bridatix.naslno.Utils;

import ir.bridatix.naslno.navigation.Navigator;

public class DurationFormatter {
    public String format(long milliSecTime) {
        // For 3725000 ms: hours is 1, minutes is 125000 / 60000 = 2, and seconds is 5000 / 1000 =
        // 5.
        int seconds = (int) (milliSecTime % 3600000L % 60000L / 1000L);
        int minutes = (int) (milliSecTime % 3600000L) / 60000;
        int hours = (int) (milliSecTime / 3600000L);
        String pre = "";
        String preSecond = "";
        if (hours > 0) {
            pre = Navigator.PREFIX + hours + ":";
        }
        if (seconds < 10) {
            preSecond = "0" + seconds;
        } else {
            preSecond = "" + seconds;
        }

        // Under a minute with no hours gets the first unit word, e.g. 45000 ms gives 0:45;
        // otherwise the second. When there are hours, Navigator.PREFIX appears twice, because pre
        // already starts with it.
        if (hours == 0 && minutes < 1) {
            return Navigator.PREFIX + pre + minutes + ":" + preSecond + " " + "ثانیه";
        } else {
            return Navigator.PREFIX + pre + minutes + ":" + preSecond + " " + "دقیقه";
        }
    }


}
