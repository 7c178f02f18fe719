package com.task.money.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Texts with a coloured part. */
object SpanUtils {

    /** [prefix] as is, then [text] in [colorRes]. */
    fun buildColoredText(prefix: String, text: String?, colorRes: Int): CharSequence =
        SpannableStringBuilder(prefix).append(text.orEmpty(), ForegroundColorSpan(colorRes.getColor()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    /** [coin] in [colorRes] and [style] (a Typeface style), then [text] as is. */
    fun createText(coin: String, text: String, colorRes: Int, style: Int): CharSequence =
        SpannableStringBuilder(coin).apply {
            setSpan(ForegroundColorSpan(colorRes.getColor()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(text)
        }
}
