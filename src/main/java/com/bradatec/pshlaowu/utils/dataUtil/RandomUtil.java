/*
 * Builds a random string of the given length from 62 digits and ASCII letters, using one shared
 * java.util.Random.
 */
package com.bradatec.pshlaowu.utils.dataUtil;

import java.util.Random;

/**
 * 随机字符串
 */
public class RandomUtil {
    private static final String NUMBERS_AND_LETTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final Random random = new Random();

    /**
     * A length of 0 gives ""; a negative length makes the StringBuilder constructor throw.
     */
    public static String getRandomNumbersAndLetters(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(NUMBERS_AND_LETTERS.charAt(random.nextInt(NUMBERS_AND_LETTERS.length())));
        }
        return sb.toString();
    }
}
