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

    public Object format(Object input, int i) {
        switch (i) {
            case 1:
                //convert each Arabic-Indic or Persian digit to an ASCII digit
                String s1 = String.valueOf(input);
                char[] s2 = s1.toCharArray();
                for (int j = 0; j < s2.length; j++) {
                char s22 = s2[j];
                if (s22 >= 1632 && s22 <= 1641) {
                    s22 -= 1584;
                    s2[j] = s22;
                } else if (s22 >= 1776 && s22 <= 1785) {
                    s22 -= 1728;
                    s2[j] = s22;
                }
                }
                s1 = new String(s2);

                return s1;

            case 2:
                //spaces to dashes, parentheses removed
                return String.valueOf(input).replace(" ", "-").replace("(", "").replace(")", "");
            case 3:
                Double d = (Double) input;
                //round to two decimal places
                long scale = (long) Math.pow(10, 2);
                return (double) Math.round(d * scale) / scale;
            default:
                return new Object();
        }
    }


}
