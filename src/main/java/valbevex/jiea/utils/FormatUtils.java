package valbevex.jiea.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatUtils {

    /**
     * An amount (number or numeric text) with two decimals; no amount gives "0.00".
     */
    public static String formatAmount(Object amount) {
        if (amount == null || "".equals(amount.toString().trim())) {
            return "0.00";
        }
        return new BigDecimal(amount.toString().trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatMoney(double amount) {
        return formatAmount(amount);
    }
}
