/*
 * Converts a value according to a numeric type code through one shared instance: 1 turns
 * Arabic-Indic digits into ASCII digits, 2 reshapes text, 3 rounds a Double, and any other code
 * returns a new plain Object.
 */
package ir.bridatix.naslno.Utils;

public class ValueFormatter {
    private static ValueFormatter instance = null;

    private ValueFormatter() {

    }

    public static ValueFormatter getInstance() {
        if (instance == null)
            instance = new ValueFormatter();
        return instance;
    }

    public Object format(Object input, int type) {
        switch (type) {
            case 1:
                //convert each Arabic-Indic or Persian digit to an ASCII digit
                String text = String.valueOf(input);
                char[] chars = text.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                char c = chars[j];
                // 1632–1641 minus 1584 gives 48–57, the characters '0' to '9', e.g. 1637 − 1584 =
                // 53, which is '5'. The 1776–1785 range subtracts 1728 to reach the same digits,
                // and other characters stay as they are.
                if (c >= 1632 && c <= 1641) {
                    c -= 1584;
                    chars[j] = c;
                } else if (c >= 1776 && c <= 1785) {
                    c -= 1728;
                    chars[j] = c;
                }
                }
                text = new String(chars);

                return text;

            // e.g. "(12) 34 56" becomes "12-34-56".
            case 2:
                //spaces to dashes, parentheses removed
                return String.valueOf(input).replace(" ", "-").replace("(", "").replace(")", "");
            case 3:
                // Input must be a Double, or the cast throws ClassCastException. For 3.14159: ×
                // 100 = 314.159, rounded to 314, then ÷ 100 gives 3.14.
                Double d = (Double) input;
                //round to two decimal places
                long scale = (long) Math.pow(10, 2);
                return (double) Math.round(d * scale) / scale;
            default:
                return new Object();
        }
    }


}
