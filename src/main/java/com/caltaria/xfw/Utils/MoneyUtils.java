package com.caltaria.xfw.Utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Amounts in Chinese capital numerals (大写金额), as written on contracts.
 */
public class MoneyUtils {

    private static final char[] DIGITS = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};
    /** Units inside a four-digit group, from the thousands down. */
    private static final String[] GROUP_UNITS = {"仟", "佰", "拾", ""};
    private static final BigInteger WAN = BigInteger.valueOf(10000L);
    private static final BigInteger YI = BigInteger.valueOf(100000000L);

    /**
     * Converts an amount in yuan typed as digits to capital numerals.
     * <ul>
     * <li>Digits are grouped by 万 and 亿 (万亿, 亿亿 for larger ones); 拾 keeps its 壹 ("壹拾元").</li>
     * <li>Zeros inside the number are written once, trailing zeros not: 1005 → 壹仟零伍元整,
     * 100500 → 壹拾万零伍佰元整, 1000 → 壹仟元整.</li>
     * <li>Decimals are rounded half up to 分: 12.5 → 壹拾贰元伍角, 12.05 → 壹拾贰元零伍分,
     * 0.35 → 叁角伍分; whole amounts end in 整, and 0 is 零元整.</li>
     * </ul>
     * Separating commas and spaces are ignored. Empty, negative or non-numeric text (e.g. a
     * field still being typed) gives "".
     */
    public static String PositiveIntegerToHanStr(String amount) {
        if (amount == null) {
            return "";
        }
        String clean = amount.replace(",", "").replace("，", "").replace(" ", "").trim();
        if (clean.isEmpty()) {
            return "";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(clean);
        } catch (NumberFormatException e) {
            return "";
        }
        if (value.signum() < 0) {
            return "";
        }
        // Whole 分, e.g. 12.345 → 1235.
        BigInteger fen = value.setScale(2, RoundingMode.HALF_UP).movePointRight(2).toBigIntegerExact();
        BigInteger[] yuanAndCents = fen.divideAndRemainder(BigInteger.valueOf(100L));
        BigInteger yuan = yuanAndCents[0];
        int cents = yuanAndCents[1].intValue();
        int jiao = cents / 10;
        int fenDigit = cents % 10;

        StringBuilder sb = new StringBuilder();
        if (yuan.signum() > 0) {
            sb.append(integerToHan(yuan)).append('元');
        }
        if (cents == 0) {
            if (sb.length() == 0) {
                return "零元整";
            }
            return sb.append('整').toString();
        }
        if (jiao > 0) {
            sb.append(DIGITS[jiao]).append('角');
        } else if (sb.length() > 0) {
            // 壹拾贰元零伍分: the missing 角 is read as 零 between 元 and 分.
            sb.append('零');
        }
        if (fenDigit > 0) {
            sb.append(DIGITS[fenDigit]).append('分');
        }
        return sb.toString();
    }

    /**
     * A positive integer in capital numerals without the 元: splits at 亿, then at 万, and puts a
     * single 零 where the lower part has fewer digits than its place (10005 → 壹万零伍).
     */
    private static String integerToHan(BigInteger n) {
        if (n.compareTo(WAN) < 0) {
            return groupToHan(n.intValue());
        }
        BigInteger divisor;
        String unit;
        int lowWidth;
        if (n.compareTo(YI) >= 0) {
            divisor = YI;
            unit = "亿";
            lowWidth = 8;
        } else {
            divisor = WAN;
            unit = "万";
            lowWidth = 4;
        }
        BigInteger[] parts = n.divideAndRemainder(divisor);
        StringBuilder sb = new StringBuilder(integerToHan(parts[0])).append(unit);
        BigInteger low = parts[1];
        if (low.signum() > 0) {
            if (low.toString().length() < lowWidth) {
                sb.append('零');
            }
            sb.append(integerToHan(low));
        }
        return sb.toString();
    }

    /**
     * 1..9999 in capital numerals; zeros between digits become one 零, leading and trailing
     * zeros nothing (0305 → 叁佰零伍).
     */
    private static String groupToHan(int group) {
        StringBuilder sb = new StringBuilder();
        boolean pendingZero = false;
        int[] digits = {group / 1000, group / 100 % 10, group / 10 % 10, group % 10};
        for (int i = 0; i < 4; i++) {
            int d = digits[i];
            if (d == 0) {
                if (sb.length() > 0) {
                    pendingZero = true;
                }
                continue;
            }
            if (pendingZero) {
                sb.append('零');
                pendingZero = false;
            }
            sb.append(DIGITS[d]).append(GROUP_UNITS[i]);
        }
        return sb.toString();
    }
}
