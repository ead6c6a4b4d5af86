/*
 * Stand-in for the MVPArms fork's validator (short name): a = mainland mobile number (11 digits,
 * 1 then 3-9), b = resident ID number (15 digits, or 17 digits and a digit or X).
 */
package com.jess.arms.c;

import java.util.regex.Pattern;

public final class j {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    private j() {
    }

    public static boolean a(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean b(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }
}
