package com.quaderio.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.NumberFormat

object InputSanitizer {

    /** Drops mask characters (dots, dashes, slashes, brackets, spaces, +); letters and digits stay. */
    fun sanitize(input: String): String = input.replace(Regex("[^A-Za-z0-9]"), "")

    fun unmaskPhone(phone: String): String = phone.replace(Regex("\\D"), "")

    /**
     * Formats the digits typed into edit with the mask, where each '#' takes one digit, e.g.
     * "(##)#####-####" turns 11987654321 into (11)98765-4321. Extra digits are dropped.
     */
    fun createMaskWatcher(mask: String, edit: EditText): TextWatcher = object : SimpleWatcher() {
        override fun afterTextChanged(s: Editable?) {
            val digits = unmaskPhone(s?.toString() ?: "")
            val out = StringBuilder()
            var digitIndex = 0
            for (c in mask) {
                if (digitIndex >= digits.length) break
                out.append(if (c == '#') digits[digitIndex++] else c)
            }
            setKeepingWatcher(edit, this, out.toString())
        }
    }

    /** Keeps only digits in edit. */
    fun createDigitsWatcher(edit: EditText?): TextWatcher = object : SimpleWatcher() {
        override fun afterTextChanged(s: Editable?) {
            if (edit != null) setKeepingWatcher(edit, this, unmaskPhone(s?.toString() ?: ""))
        }
    }

    internal fun setKeepingWatcher(edit: EditText, watcher: TextWatcher, text: String) {
        if (edit.text.toString() == text) return
        edit.removeTextChangedListener(watcher)
        edit.setText(text)
        edit.setSelection(text.length)
        edit.addTextChangedListener(watcher)
    }

    internal abstract class SimpleWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}

/** Digits typed into edit fill in from the cents, shown in the device's currency, e.g. 1234 → R$ 12,34. */
fun maskMoneyValue(edit: EditText) {
    edit.addTextChangedListener(object : InputSanitizer.SimpleWatcher() {
        override fun afterTextChanged(s: Editable?) {
            val cents = InputSanitizer.unmaskPhone(s?.toString() ?: "").trimStart('0')
            val text = if (cents.isEmpty()) "" else NumberFormat.getCurrencyInstance().format(cents.toBigDecimal().movePointLeft(2))
            InputSanitizer.setKeepingWatcher(edit, this, text)
        }
    })
}

/** The money-masked text of edit as a value, e.g. "R$ 12,34" → 12.34; no digits → 0.0. */
fun convertValueToDouble(edit: EditText): Double =
    InputSanitizer.unmaskPhone(edit.text.toString()).toBigDecimalOrNull()?.movePointLeft(2)?.toDouble() ?: 0.0
