package com.dorvilin.base.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Pattern;

/**
 * 数字相关工具类
 */
public class NumberUtils {

    private static final DecimalFormat decimalFormat = new DecimalFormat();

    private NumberUtils() {
    }

    private static DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    /**
     * 判断是否是整数
     *
     * @param str
     * @return
     */
    public static boolean isInteger(String str) {
        if (StringUtils.isNotEmpty(str)) {
            // At least one digit is required, so a lone "+" or "-" does not match.
            Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
            // The whole string must match, so "+12" is true while "1.0" and " 12" are false; there
            // is no range check, so a 30-digit string passes even though toInt would fail on it.
            return pattern.matcher(str).matches();
        } else {
            return false;
        }

    }

    /**
     * 将字符转换成int,默认为-1(失败)
     *
     * @param n
     * @return
     */
    public final static int toInt(String n) {
        return toInt(n, -1);
    }

    /**
     * 将字符转换成int, 并赋默认值
     *
     * @param n
     * @return
     */
    public final static int toInt(String n, int demon) {
        // An empty string keeps the default, and a parse failure is logged and also keeps it:
        // "12a" and "2147483648" (overflow) both give the default, so callers of the one-argument
        // form cannot tell the input "-1" from a failure.
        try {
            if (!StringUtils.isEmpty(n)) {
                demon = Integer.parseInt(n);
            }
        } catch (NumberFormatException e) {
            LogUtils.e(n + " : 转 Interger 失败！");
        }
        return demon;
    }

    /**
     * 将字符转换成double, 默认为0
     *
     * @param n
     * @return
     */
    public final static double toDouble(String n) {
        return toDouble(n, 0);
    }

    /**
     * 将字符转换成double, 并赋默认值
     *
     * @param n
     * @return
     */
    public final static double toDouble(String n, double demon) {
        // Double.parseDouble also accepts forms such as "1e3", "NaN" and surrounding whitespace;
        // anything else is logged and yields the default.
        try {
            if (!StringUtils.isEmpty(n)) {
                demon = Double.parseDouble(n);
            }
        } catch (NumberFormatException e) {
            LogUtils.e(n + " : 转 Double 失败！");
        }
        return demon;
    }

    public static long toLong(String n) {
        return toLong(n, -1);
    }

    /**
     * Same contract as toInt but for long, with -1 as the default of the one-argument form.
     */
    public static long toLong(String n, long demon) {
        try {
            if (!StringUtils.isEmpty(n)) {
                demon = Long.parseLong(n);
            }
        } catch (NumberFormatException e) {
            LogUtils.e(n + " : 转 Double 失败！");
        }
        return demon;
    }

    /**
     * 相除
     *
     * @param b1
     * @param b2
     * @return
     */
    public final static double divide(double b1, double b2) {
        // A zero divisor (0.0 or -0.0) returns 0 instead of Infinity or NaN; new
        // BigDecimal(double) takes the exact binary value of each operand, and NaN or infinite
        // operands make it throw NumberFormatException.
        if (b2 == 0) {
            return 0;
        } else {
            // The quotient is computed with DECIMAL128 precision, so divide(7, 2) gives 3.5 and
            // divide(1, 3) gives 0.333....
            return new BigDecimal(b1).divide(new BigDecimal(b2), MathContext.DECIMAL128)
                    .doubleValue();
        }

    }

    /**
     * 相除
     *
     * @param b1
     * @param b2
     * @return
     */
    public final static double divide(double b1, double b2, RoundingMode roundingMode) {
        if (b2 == 0) {
            return 0;
        } else {
            // DECIMAL128 precision as above, rounded with roundingMode, so divide(7, 2, HALF_UP)
            // gives 3.5. RoundingMode.UNNECESSARY throws ArithmeticException when the quotient
            // needs more digits.
            return new BigDecimal(b1).divide(new BigDecimal(b2), new MathContext(MathContext.DECIMAL128.getPrecision(), roundingMode))
                    .doubleValue();
        }
    }

    /**
     * 相乘
     *
     * @param b
     * @return
     */
    public final static double multipy(double... b) {
        // The product starts at 1, so a null or empty argument list returns 1.0; each factor goes
        // through String.valueOf, so multipy(0.1, 3) multiplies 0.1 by 3.0 and gives 0.3 instead
        // of the double result 0.30000000000000004.
        BigDecimal result = new BigDecimal("1");
        if (b != null && b.length > 0) {
            for (int i = 0; i < b.length; i++) {
                result = result.multiply(new BigDecimal(String.valueOf(b[i])));
            }
        }
        return result.doubleValue();
    }

    /**
     * 将字符转化需要的boolean格式
     *
     * @param value
     * @return
     */
    public static boolean toBool(String value) {
        // Only "true" in any letter case gives true; null and every other string give false.
        return Boolean.parseBoolean(value);
    }

    /**
     * 保留几位小数
     *
     * @param value
     * @param n
     * @return
     */
    public final static String saveDecimal(double value, int n) {
        // Builds "#0" plus a dot and n zeros, e.g. n = 2 gives "#0.00" and saveDecimal(3.14159, 2)
        // returns "3.14"; n <= 0 keeps "#0" and drops the fraction, rounding HALF_EVEN, so 2.5
        // becomes "2". The new DecimalFormat uses the default locale's separators.
        StringBuilder saveStr = new StringBuilder("#0");
        if (n >= 1) {
            saveStr.append(".");
            for (int i = 0; i < n; i++) {
                saveStr.append("0");
            }
        }
        DecimalFormat df = new DecimalFormat();
        df.applyPattern(saveStr.toString());

        return df.format(value);
    }

    /**
     * 相减
     *
     * @param num1
     * @param num2
     *
     * @return num1 - num2，为空的一方按0处理；两者都为空时返回0
     */
    public final static double subDouble(String num1, String num2) {
        BigDecimal result = new BigDecimal("0");
        if (StringUtils.isNotEmpty(num1)) {
            result = result.add(new BigDecimal(String.valueOf(toDouble(num1))));
        }

        if (StringUtils.isNotEmpty(num2)) {
            result = result.subtract(new BigDecimal(String.valueOf(toDouble(num2))));
        }

        return result.doubleValue();
    }

    /**
     * 相加
     *
     * @param numz
     * @return
     */
    public final static double addDouble(String... numz) {
        BigDecimal result = new BigDecimal("0");
        if (numz != null && numz.length > 0) {
            for (int i = 0; i < numz.length; i++) {
                result = result.add(new BigDecimal(String.valueOf(toDouble(numz[i]))));
            }
        }
        return result.doubleValue();
    }

    /**
     * 相加
     *
     * @param numz
     * @return
     */
    public final static double addDouble(double... numz) {
        // A NaN or infinite entry becomes the string "NaN" or "Infinity", which the BigDecimal
        // constructor rejects with NumberFormatException.
        BigDecimal result = new BigDecimal("0");
        if (numz != null && numz.length > 0) {
            for (int i = 0; i < numz.length; i++) {
                result = result.add(new BigDecimal(String.valueOf(numz[i])));
            }
        }
        return result.doubleValue();
    }

    /**
     * 相加
     *
     * @param numz
     * @return
     */
    public final static int addInt(String... numz) {
        int total = 0;
        for (String num : numz) {
            // Unparsable entries count as 0, so addInt("5", "x") is 5. A null array
            // throws NullPointerException.
            total += toInt(num, 0);
        }
        return total;
    }


    /**
     * 二进制转十进制
     *
     * @param binary
     * @return
     */
    public static String binToDec(String binary) {
        if (StringUtils.isEmpty(binary)) {
            return "";
        }
        // A signed int holds at most 31 value bits, so a 32-character input is accepted only with
        // a leading 0 and anything longer returns "-1"; "-1" can never be a real result because
        // the accepted inputs are non-negative.
        if (binary.length() >= 32) {
            if (binary.length() != 32 || !binary.startsWith("0")) { // 极大值特殊处理
                LogUtils.e(binary + "二进制转十进制出错：长度超出32位！！！");
                return "-1";
            }
        }
        if (!binary.matches("[0-1]+")) {
            LogUtils.e(binary + "二进制转十进制出错：字符串不是二进制！！！");
            return "-1";
        }
        // Leading zeros are allowed, e.g. "001010" gives "10".
        return Integer.valueOf(binary, 2).toString();
    }

    /**
     * 十进制转二进制
     *
     * @param decimal
     * @return
     */
    public static String decToBin(String decimal) {
        if (StringUtils.isEmpty(decimal)) {
            return "";
        }
        // An unparsable input becomes -1 through toInt, which prints as 32 ones; other negative
        // numbers also come out as 32-bit two's complement, while "5" gives "101".
        return Integer.toBinaryString(toInt(decimal));
    }

    /**
     * 二进制转十六进制
     *
     * @param binary
     * @return
     */
    public static String binToHex(String binary) {
        if (StringUtils.isEmpty(binary)) {
            return "";
        }
        if (!binary.matches("[0-1]+")) {
            LogUtils.e(binary + "二进制转十六进制：字符串不是二进制！！！");
            return "-1";
        }
        // Relies on binToDec's "-1" sentinel, which covers the over-length case, e.g. "11111111"
        // gives "255" and then "ff".
        String dec = binToDec(binary);
        if ("-1".equals(dec)) {
            return "-1";
        }
        return Integer.toHexString(Integer.parseInt(dec));
    }

    /**
     * 十六进制转二进制
     *
     * @param hex
     * @return
     */
    public static String hexToBin(String hex) {
        if (!StringUtils.isEmpty(hex)) {
            try {
                // "ff" gives "255" and then "11111111"; values above 7fffffff overflow
                // Integer.valueOf, and they end up returning "" (unlike binToHex, which returns
                // "-1").
                return decToBin(Integer.valueOf(hex, 16).toString());
            } catch (NumberFormatException e) {
                LogUtils.e(hex + "十六进制转二进制异常！！！");
            }
        }
        return "";
    }

    /**
     * 十进制转十六进制
     *
     * @param decimal
     * @return
     */
    public static String decToHex(String decimal) {
        if (StringUtils.isEmpty(decimal)) {
            return "";
        }
        // An unparsable input becomes -1, giving "ffffffff".
        return Integer.toHexString(toInt(decimal));
    }

    /**
     * 十六进制转十进制
     *
     * @param hex
     * @return
     */
    public static String hexToDec(String hex) {
        if (!StringUtils.isEmpty(hex)) {
            try {
                // "1A" gives "26"; a leading sign is accepted, and invalid or overflowing input is
                // logged and gives "".
                return Integer.valueOf(hex, 16).toString();
            } catch (NumberFormatException e) {
                LogUtils.e(hex + "十六进制转十进制异常！！！");
            }
        }
        return "";
    }

    /**
     * 数值转字符串
     * @param num
     * @return
     */
    public static String toString(double num) {
        // The default-locale instance keeps at most three fraction digits with HALF_EVEN, so
        // toString(1.23456) is "1.235", and with grouping off 1234567.0 prints as "1234567".
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setGroupingUsed(false);
        return formatter.format(num);
    }

    /**
     *金额转换，逗号千分位，保留两位小数
     * @param str
     * @return
     */
    public static String toFloatString(String str) {
        if (TextUtils.isEmpty(str)) return "0.00";
        // Double.valueOf is not guarded, so a non-numeric string throws NumberFormatException
        // here.
        double value = Double.valueOf(str);
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        // Grouping stays on, so in a locale such as US English "1234.5" gives "1,234.50".
        return format.format(value);
    }

    /**
     * 数量转换 限制10000
     *
     * @param num
     * @return
     */
    public static String numTransformationFirst(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0.00";
        }
        // Only the integer part is used to decide the length, e.g. "123456.78" checks "123456".
        if (num.contains(".")) {
            String temp = num.split("\\.")[0];
            return numTransformationSecond(temp, num);
        } else {
            return numTransformationSecond(num, num);
        }
    }

    /**
     * 数量转换 限制保留2位小数
     *
     * @param temp
     * @param num
     * @return
     */
    public static String numTransformationSecond(String temp, String num) {
        StringBuilder sb = new StringBuilder(temp);
        // The length counts every character, including a minus sign, so "-1234" takes the 万
        // branch; the fraction in num is ignored in that branch.
        if (sb.length() > 4) {
            // Dividing by 10000 always terminates, so the exact divide needs no MathContext;
            // 123456 becomes 12.3456.
            BigDecimal bd = new BigDecimal(temp).divide(new BigDecimal("10000"));
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            // HALF_UP to two places turns 12.3456 into "12.35万".
            return df.format(bd) + "万";
        } else {
            // Short numbers keep the full original text, including its fraction, and are passed to
            // Number.value(num).retainDecimal(2).
            return Number.value(num).retainDecimal(2).value();
        }
    }
}
