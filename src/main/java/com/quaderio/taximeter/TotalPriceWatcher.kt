/*
 * Attached to the manual price field; only afterTextChanged does any work.
 */
package com.quaderio.taximeter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.text.NumberFormat

/** Shows the typed manual price as currency in [total] and clears the field's error. */
class TotalPriceWatcher(private val total: TextView, private val layout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // Any edit clears an error left by an earlier validation.
        layout.isErrorEnabled = false
        // Text that doesn't parse as a Double, such as empty input or "12,5" with a comma, shows
        // as zero in the device locale's currency; "12.5" shows as 12.5 in that currency.
        total.text = NumberFormat.getCurrencyInstance().format(s.toString().toDoubleOrNull() ?: 0.0)
    }
}
