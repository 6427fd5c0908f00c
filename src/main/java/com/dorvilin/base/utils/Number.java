/*
 * Wraps a BigDecimal built from text, rounds it in place and prints it without exponent notation;
 * for instance 2.5 with retainDecimal(0) gives 3, and non-numeric text throws
 * NumberFormatException.
 */
package com.dorvilin.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值文本：Number.value("1.005").retainDecimal(2).value() = "1.01"
 */
public class Number {

    private BigDecimal decimal;

    private Number(String text) {
        decimal = new BigDecimal(text);
    }

    public static Number value(String text) {
        return new Number(text);
    }

    public Number retainDecimal(int n) {
        decimal = decimal.setScale(n, RoundingMode.HALF_UP);
        return this;
    }

    public String value() {
        return decimal.toPlainString();
    }
}
