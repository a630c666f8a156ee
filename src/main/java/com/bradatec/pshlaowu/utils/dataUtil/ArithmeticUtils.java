package com.bradatec.pshlaowu.utils.dataUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确计算
 */
public class ArithmeticUtils {

    /** v1 * v2，四舍五入保留 scale 位小数 */
    public static double mul(double v1, int v2, int scale) {
        // valueOf uses the double's decimal text, so mul(2.675, 100, 0) works on exactly 267.5 and
        // HALF_UP gives 268.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2))
                .setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
