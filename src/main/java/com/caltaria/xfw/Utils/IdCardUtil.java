package com.caltaria.xfw.Utils;

import java.util.Calendar;

/**
 * Checks an 18-character resident ID number (GB 11643): six-digit region code, eight-digit
 * birth date, three-digit sequence and an ISO 7064 MOD 11-2 check character (0-9 or X).
 * The number is checked once, in the constructor; isCorrect() gives 0 when it passes, otherwise
 * the number of the first rule it breaks, and getErrMsg() that rule's message.
 */
public class IdCardUtil {

    private static final int OK = 0;
    /** Empty, or not 18 characters long. */
    private static final int ERR_LENGTH = 1;
    /** The first 17 are not all digits, or the last is not a digit or X. */
    private static final int ERR_FORMAT = 2;
    /** The first two digits are no province code. */
    private static final int ERR_PROVINCE = 3;
    /** Digits 7-14 are no real date (or one before 1900). */
    private static final int ERR_BIRTHDAY = 4;
    /** The birth date is after today. */
    private static final int ERR_BIRTHDAY_FUTURE = 5;
    /** The check character does not match the first 17 digits. */
    private static final int ERR_CHECK_CODE = 6;

    /** Weights of the first 17 digits for the check character. */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** Check character for each remainder of the weighted sum mod 11. */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** Province-level codes (first two digits). */
    private static final int[] PROVINCES = {
            11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37, 41, 42, 43, 44, 45, 46,
            50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82};

    private final int code;
    private final String errMsg;

    /**
     * @param idNum the number; surrounding spaces are ignored and a final lower-case x counts as X
     */
    public IdCardUtil(String idNum) {
        String id = idNum == null ? "" : idNum.trim().toUpperCase();
        code = check(id);
        errMsg = messageFor(code);
    }

    /**
     * 0 when the number is valid, otherwise the code of the first failed rule: 1 length,
     * 2 characters, 3 province code, 4 birth date not a real date, 5 birth date after today,
     * 6 check character.
     */
    public int isCorrect() {
        return code;
    }

    /**
     * Reason the number is invalid, "" when it is valid.
     */
    public String getErrMsg() {
        return errMsg;
    }

    private static int check(String id) {
        if (id.length() != 18) {
            return ERR_LENGTH;
        }
        for (int i = 0; i < 17; i++) {
            if (!isDigit(id.charAt(i))) {
                return ERR_FORMAT;
            }
        }
        char last = id.charAt(17);
        if (!isDigit(last) && last != 'X') {
            return ERR_FORMAT;
        }
        if (!isProvince(Integer.parseInt(id.substring(0, 2)))) {
            return ERR_PROVINCE;
        }
        int birthCheck = checkBirthday(Integer.parseInt(id.substring(6, 10)),
                Integer.parseInt(id.substring(10, 12)), Integer.parseInt(id.substring(12, 14)));
        if (birthCheck != OK) {
            return birthCheck;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != last) {
            return ERR_CHECK_CODE;
        }
        return OK;
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isProvince(int province) {
        for (int p : PROVINCES) {
            if (p == province) {
                return true;
            }
        }
        return false;
    }

    /**
     * The date must exist (month 1-12, day within the month, 29 February only in leap years),
     * lie in 1900 or later, and not be after today.
     */
    private static int checkBirthday(int year, int month, int day) {
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return ERR_BIRTHDAY;
        }
        Calendar birth = Calendar.getInstance();
        birth.clear();
        birth.set(Calendar.YEAR, year);
        birth.set(Calendar.MONTH, month - 1);
        if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return ERR_BIRTHDAY;
        }
        Calendar today = Calendar.getInstance();
        int birthKey = year * 10000 + month * 100 + day;
        int todayKey = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100
                + today.get(Calendar.DAY_OF_MONTH);
        if (birthKey > todayKey) {
            return ERR_BIRTHDAY_FUTURE;
        }
        return OK;
    }

    private static String messageFor(int code) {
        switch (code) {
            case OK:
                return "";
            case ERR_LENGTH:
                return "身份证号码长度应为18位";
            case ERR_FORMAT:
                return "身份证号码前17位应为数字，最后一位应为数字或X";
            case ERR_PROVINCE:
                return "身份证号码地区编码错误";
            case ERR_BIRTHDAY:
                return "身份证号码出生日期无效";
            case ERR_BIRTHDAY_FUTURE:
                return "身份证号码出生日期不能晚于今天";
            default:
                return "身份证号码校验位错误，请检查号码";
        }
    }
}
