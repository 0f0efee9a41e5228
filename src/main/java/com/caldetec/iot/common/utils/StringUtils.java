package com.caldetec.iot.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    public static boolean emptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null becomes "", anything else is returned as it is.
     */
    public static String getValue(String str) {
        return str == null ? "" : str;
    }

    /**
     * True for text starting with http:// or https:// (any case); false for null.
     */
    public static boolean isHttpUrl(String str) {
        if (str == null) {
            return false;
        }
        String lower = str.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * A plain decimal number such as "12", "-3" or "4.50"; empty text, "1.", "1e3" and "null" are
     * not.
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Drops trailing zeros after the decimal point, and the point itself when nothing is left
     * after it: "2.0" gives "2", "2.50" gives "2.5", "20" stays "20".
     */
    public static String subZeroAndDot(String str) {
        if (str != null && str.indexOf('.') > 0) {
            str = str.replaceAll("0+$", "");
            str = str.replaceAll("\\.$", "");
        }
        return str;
    }

    /**
     * A number as text with exactly two decimals, rounded half up: "2" gives "2.00", "1.005"
     * gives "1.01".
     */
    public static String double2Str(String str) {
        return new BigDecimal(str.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * "major.minor.patch" as one comparable integer (major * 1000000 + minor * 1000 + patch);
     * missing parts count as 0, so "2.1" and "2.1.0" are equal.
     */
    public static int versionStringToIngter(String version) {
        String[] parts = version.trim().split("\\.");
        int result = 0;
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                String digits = parts[i].replaceAll("\\D", "");
                part = digits.isEmpty() ? 0 : Integer.parseInt(digits);
            }
            result = result * 1000 + part;
        }
        return result;
    }

    /**
     * Monthly payment in 万 of an equal-instalment loan (等额本息): invest is the amount borrowed in
     * hundredths of 万 (万 × 100, as StoreStmentActivity passes it, which shows the result × 10000
     * as 元), at yearRate (a fraction, 0.045 for 4.5%) over totalMonth months. With a zero rate it
     * is the amount / totalMonth.
     */
    public static double getPerMonthPrincipalInterest(long invest, double yearRate, int totalMonth) {
        double amount = invest / 100.0;
        double monthRate = yearRate / 12;
        if (monthRate == 0) {
            return amount / totalMonth;
        }
        double factor = Math.pow(1 + monthRate, totalMonth);
        return amount * monthRate * factor / (factor - 1);
    }

    /**
     * Puts the text on the clipboard as plain text.
     */
    public static void clipboard(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("data", content));
    }

    /**
     * The text of the clipboard's first item, or "" when the clipboard holds none.
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
