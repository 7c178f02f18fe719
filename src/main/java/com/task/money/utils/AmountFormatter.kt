package com.task.money.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Formats amounts the Indonesian way: "12500" -> "12.500", "12500.5" -> "12.500,5". Numbers
 * inside a text are formatted in place and the rest is kept, so "Get 1000 coins" gives
 * "Get 1.000 coins".
 */
object AmountFormatter {

    private val number = Regex("\\d+(\\.\\d+)?")

    private val symbols = DecimalFormatSymbols().apply {
        groupingSeparator = '.'
        decimalSeparator = ','
    }

    fun format(text: String): String = number.replace(text) {
        DecimalFormat("#,##0.##", symbols).format(it.value.toBigDecimal())
    }

    fun toRealAmount(amount: String): String = format(amount)
}

typealias CoinFormatter = AmountFormatter

fun String.formatAmount(): String = AmountFormatter.format(this)
