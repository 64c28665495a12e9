package com.quaderio.utils

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.mobapps.driver.rubbex.R

/** The PIN input of R.layout.pincode_dialog; the listener runs when the driver presses done. */
class PinCodeView(root: View) {
    private val input: EditText = root.findViewById(R.id.pinCodeInput)

    fun setPinListener(listener: () -> Unit) {
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && getPinCode().isNotEmpty()) {
                listener()
                true
            } else false
        }
    }

    fun getPinCode(): String = input.text.toString().trim()
}
