package com.quaderio.utils

import android.app.Activity
import android.app.AlertDialog

object DialogUtils {

    fun showAlert(activity: Activity, title: String, message: String, button: String) {
        if (!isActivityAlive(activity)) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** A request number unique to this phone and moment: the phone's digits and the time in ms. */
    fun generateNsu(phone: String): String = InputSanitizer.unmaskPhone(phone) + System.currentTimeMillis()
}
