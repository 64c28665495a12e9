// Stand-in for the AutoStarter library (com.judemanutd.autostarter), which no registry here serves:
// only the members the app calls, written from those calls. Knows the Xiaomi (MIUI) auto-start screen.
package com.judemanutd.autostarter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class AutoStartPermissionHelper private constructor() {

    private val miuiAutoStart = ComponentName(
        "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"
    )

    private fun intent() = Intent().setComponent(miuiAutoStart)

    /** True when the device has an auto-start settings screen this helper can open. */
    fun isAutoStartPermissionAvailable(context: Context, onlyIfSupported: Boolean = false): Boolean =
        context.packageManager.queryIntentActivities(intent(), PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

    /** Opens the auto-start settings screen (when [open]); false when the device has none. */
    fun getAutoStartPermission(context: Context, open: Boolean = true, newTask: Boolean = false): Boolean {
        if (!isAutoStartPermissionAvailable(context)) return false
        if (open) context.startActivity(intent().apply { if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        return true
    }

    companion object {
        private val helper by lazy { AutoStartPermissionHelper() }

        fun getInstance() = helper
    }
}
