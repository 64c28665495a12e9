package com.quaderio.ui.base

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    open fun showMessage(@StringRes messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show()
    }

    /** The same message in a dialog that stays until the driver closes it. */
    fun showAlertMessage(@StringRes messageId: Int) {
        if (isFinishing) return
        AlertDialog.Builder(this).setMessage(messageId).setPositiveButton(android.R.string.ok, null).show()
    }
}
