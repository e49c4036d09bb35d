/*
 * Formats card numbers for display, either in groups of four or masked to the last four; null
 * gives an empty string.
 */
package valbevex.jiea.utils;

public class BankNumberUtils {

    /**
     * The card number in groups of four: "6222 0212 3456 7890".
     */
    public static String formatBankNumber(String number) {
        if (number == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            // A space comes before each index divisible by four except 0, so "1234567890" gives
            // "1234 5678 90".
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(number.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Only the last four digits shown: "**** **** **** 7890".
     */
    public static String maskBankNumber(String number) {
        // Four or fewer characters are returned unmasked.
        if (number == null || number.length() <= 4) {
            return number == null ? "" : number;
        }
        return "**** **** **** " + number.substring(number.length() - 4);
    }
}
