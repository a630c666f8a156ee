/*
 * Checks input text with regular expressions. Every check returns false for null, and
 * String.matches requires the whole string to fit the pattern, not just a part of it.
 */
package com.bradatec.pshlaowu.utils.dataUtil;

import android.widget.TextView;

/**
 * 输入校验
 */
public class JudgeUtil {

    /** 去掉首尾空白后的文字，为空时返回 null */
    public static String checkNull(TextView view) {
        String text = view.getText().toString().trim();
        return text.length() == 0 ? null : text;
    }

    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 只含汉字、字母、数字 */
    public static boolean isACN(String str) {
        return str != null && str.matches("[a-zA-Z0-9\\u4e00-\\u9fa5]+");
    }

    /** 只含汉字、字母 */
    public static boolean isAC_One(String str) {
        return str != null && str.matches("[a-zA-Z\\u4e00-\\u9fa5]+");
    }

    /** 含汉字、字母、数字以外的符号 */
    public static boolean isHasFuHao(String str) {
        // True as soon as one character falls outside letters, digits and that ideograph range;
        // e.g. "ab c" is true because of the space.
        return str != null && str.matches(".*[^a-zA-Z0-9\\u4e00-\\u9fa5].*");
    }

    public static boolean isEmail(String str) {
        return str != null && str.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** 11 位手机号，1 开头 */
    public static boolean isMobile(String str) {
        return str != null && str.matches("1\\d{10}");
    }

    /** 手机号或固定电话（区号可带 -） */
    public static boolean isTel(String str) {
        // The landline part is an optional area code (0 plus 2–3 digits, with an optional dash)
        // followed by 7–8 digits; e.g. "010-12345678" and "1234567" both pass.
        return isMobile(str) || (str != null && str.matches("(0\\d{2,3}-?)?\\d{7,8}"));
    }

    public static boolean isPhoneNumberValid(String str) {
        return isTel(str);
    }
}
