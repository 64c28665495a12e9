/*
 * Works out which special permissions the activity still lacks and walks the user to the settings
 * screen that grants each one. isMissingPermission and requestRequiredPermissions test the same
 * three conditions: overlay, auto-start and askXiaomiSpecificPermission. They test them in
 * different orders, and each call of requestRequiredPermissions shows at most one dialog, so
 * clearing every condition takes one request per outstanding one. The auto-start and manufacturer
 * prompts stop being reported through LocalStore flags written in each dialog's OK handler.
 * Location is checked on its own by locationIsMissing and never feeds isMissingPermission.
 */
package com.quaderio.core

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import com.judemanutd.autostarter.AutoStartPermissionHelper
import com.mobapps.driver.rubbex.R

/**
 * The activity is both the context for permission checks and the host for dialogs and settings
 * intents.
 */
class PermissionManager(
    private val activity: Activity
) {

    /**
     * Returns true as soon as any location permission is not granted. Background location is only
     * checked from Android 10 (Q) up, so older versions test just fine and coarse.
     */
    fun locationIsMissing(): Boolean {

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) return true

        if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        )return true

        if(ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        )return true
        return false

    }

    /**
     * Checks auto-start, then overlay, then the manufacturer prompt, and logs the first one it
     * finds. The order only changes the log line, since any one of them makes the result true.
     */
    val isMissingPermission : Boolean
        get() {
            if(requireAutoStart()){
                Log.d(TAG, "isMissingPermission: true auto start")
                return true
            }
            if(requireOverlayPermission()){
                Log.d(TAG, "isMissingPermission: true overlay")
                return true
            }
            if(askXiaomiSpecificPermission()) {
                Log.d(TAG, "isMissingPermission: true xiaomi specific permission")
                return true
            }

            return false
        }

    /**
     * True when the manufacturer string equals "xiaomi" ignoring case, unless LocalStore already
     * reports the prompt as declined; the OK handler in requestRequiredPermissions writes that
     * flag.
     */
    private fun askXiaomiSpecificPermission(): Boolean {
        val forced = LocalStore.getInstance().isXiaomiDeclined()
        if (forced) return false
        return Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
    }

    /**
     * True only when the auto-start helper reports the device has such a setting and LocalStore
     * has not recorded it as allowed.
     */
    private fun requireAutoStart(): Boolean {
        return (AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(activity) && !LocalStore.getInstance()
                .isAutoStartAllowed())
    }

    /**
     * Acts on the first outstanding condition only, in the order overlay, manufacturer prompt,
     * auto-start; when none applies, nothing is shown.
     */
    fun requestRequiredPermissions() {
        Log.d(TAG, "requestRequiredPermissions")
        when {
            requireOverlayPermission() -> {openOverlayPermission()}
            askXiaomiSpecificPermission() -> {
                AlertDialog.Builder(activity)
                        .setIcon(R.drawable.ic_error)
                        .setTitle(R.string.xiaomi_specific_permission_title)
                        .setMessage(R.string.xiaomi_specific_permission_body)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            openXiaomiSpecificPermission()
                            // Recorded once OK is pressed, which makes askXiaomiSpecificPermission
                            // return false on later checks.
                            LocalStore.getInstance().setXiaomiDeclined(true)
                        }
                        .show()
            }
            requireAutoStart() -> {
                AlertDialog.Builder(activity)
                        .setIcon(R.drawable.ic_error)
                        .setTitle(R.string.xiaomi_auto_start_title)
                        .setMessage(R.string.xiaomi_auto_start_body)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            AutoStartPermissionHelper.getInstance().getAutoStartPermission(activity)
                            // Same pattern: OK records auto-start as allowed, so requireAutoStart
                            // turns false on later checks.
                            LocalStore.getInstance().setAutoStartAllowance(true)
                        }
                        .show()
            }

        }
    }

    /**
     * Tries two activity names in the vendor security app's permission editor, each given the
     * package name as an extra. If both throw, it falls back to the standard app details settings
     * page.
     */
    private fun openXiaomiSpecificPermission() {
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", activity.packageName)
            activity.startActivity(intent)
        } catch (e: Exception) {
            try {
               val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", activity.packageName)
                activity.startActivity(intent)
            } catch (e: Exception) { //Otherwise jump to application details
                // The fallback page is addressed by a "package" URI built from the app's own
                // package name.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Shows the dialog only from Android 6 (M) up and only while overlays are still disallowed; on
     * older versions there is no runtime overlay setting to open.
     */
    fun openOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            AlertDialog.Builder(activity)
                    .setIcon(R.drawable.ic_error)
                    .setTitle(R.string.need_permission)
                    .setMessage(R.string.permission_overlay_app)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${activity.packageName}")
                        )
                        // The settings screen opens only after OK; the dialog is not cancelable,
                        // so OK is its only way out.
                        activity.startActivity(intent)
                    }
                    .show()
        }
    }

    /**
     * Low-RAM devices are exempt, so overlay is never reported missing on them. From M up on other
     * devices, the result is the inverse of canDrawOverlays.
     */
    fun requireOverlayPermission(): Boolean {
        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activityManager.isLowRamDevice && !Settings.canDrawOverlays(
                activity
        ))
    }

    companion object {

        private const val TAG = "PermissionManager"

    }
}
