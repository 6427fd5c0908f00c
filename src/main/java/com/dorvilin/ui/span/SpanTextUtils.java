/*
 * Builds a SpannableStringBuilder from SpanSetting pieces and sets it on the TextView. Each
 * piece's text is appended, and its color, size and bold spans cover exactly that piece's range.
 */
package com.dorvilin.ui.span;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Sets a TextView's text from styled pieces, joined in order.
 */
public class SpanTextUtils {

    public static void setText(TextView textView, SpanSetting... settings) {
        // The list overload skips null entries, so a null in the varargs is harmless.
        setText(textView, Arrays.asList(settings));
    }

    /**
     * A null list clears the text; pieces without text are skipped.
     */
    public static void setText(TextView textView, List<SpanSetting> settings) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (settings != null) {
            for (SpanSetting setting : settings) {
                if (setting == null || setting.charSequence == null) {
                    continue;
                }
                // start and end bracket only the text just appended; "ab" then "cde" gives ranges
                // 0–2 and 2–5.
                int start = builder.length();
                builder.append(setting.charSequence);
                int end = builder.length();
                if (setting.color != null) {
                    // The exclusive flags keep text inserted at either edge from taking this
                    // style.
                    builder.setSpan(new ForegroundColorSpan(setting.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (setting.fontSize > 0) {
                    // true marks the size as dp; 14.6 rounds to 15.
                    builder.setSpan(new AbsoluteSizeSpan(Math.round(setting.fontSize), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (setting.bold) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(builder);
    }
}
