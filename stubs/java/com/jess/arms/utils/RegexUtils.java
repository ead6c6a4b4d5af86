/*
 * Stand-in for the MVPArms fork's validator: isMobile, a mainland mobile number (11 digits, 1 then
 * 3-9); isIdCard, a resident ID number (15 digits, or 17 digits and a digit or X).
 */
package com.jess.arms.utils;

import java.util.regex.Pattern;

public final class RegexUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    private RegexUtils() {
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isIdCard(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }
}
