/*
 * Explains why the app needs location access and asks for it only when the user taps the request
 * button: background location on Q and later, fine and coarse location below Q. onCreate first
 * checks whether the permissions are already held and, if so, sets RESULT_OK and finishes.
 * Otherwise it wires the request button, the info button and the two message texts. The system's
 * answer arrives in onRequestPermissionsResult, which finishes with RESULT_OK on a grant or, on a
 * denial, shows a dialog that opens the app's settings screen.
 */
package com.quaderio.ui.permissions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.mobapps.driver.rubbex.R
import com.quaderio.utils.hasPermissions
import com.quaderio.utils.visible

/**
 * Activity to request the location permissions (background location on Build.VERSION_CODES.Q
 * and above). The permissions are not requested until the user explicitly agrees by tapping on
 * the request button.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class PermissionActivity : AppCompatActivity() {
    /**
     * PERMISSIONS_REQUEST_CODE links the request made by the button to the branch in
     * onRequestPermissionsResult that handles it.
     */
    companion object {
        /** Tag used for logging messages */
        const val TAG = "PermissionActivity"
        /** Request code used to identify permissions request */
        private const val PERMISSIONS_REQUEST_CODE = 13
        /** Permission required by this app running on Build.VERSION_CODES.Q and above */
        private val PERMISSIONS_REQUIRED_BACKGROUND = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        /** Permission required by this app running on Build.VERSION_CODES below Q */
        val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Holds the last info dialog so showDialogInfo can tell whether one is still on screen; it
     * stays null until the info button is first tapped.
     */
    private var infoAlert: AlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: savedInstance=$savedInstanceState")
        setContentView(R.layout.activity_permission_request)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (hasPermissions(this, PERMISSIONS_REQUIRED_BACKGROUND)) {
                // setResult must come before finish so the caller receives RESULT_OK. finish does
                // not return early, so the rest of onCreate still runs and sets up the views.
                setResult(Activity.RESULT_OK)
                // Proceed to the following step
                finish()
            }
        } else {
            if (hasPermissions(this, PERMISSIONS_REQUIRED)) {
                setResult(Activity.RESULT_OK)
                // Proceed to the following step
                finish()
            }
        }

        // Listener to handle click on the Request button
        findViewById<Button>(R.id.activity_background_permission_request_button)?.apply {
            setOnClickListener {
                Log.d(TAG, "btnRequestPermission")
                // The array chosen here has to match the branch in onCreate. The request code is
                // what lets onRequestPermissionsResult accept this answer; results with any other
                // code are ignored.
                ActivityCompat.requestPermissions(this@PermissionActivity,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) PERMISSIONS_REQUIRED_BACKGROUND else PERMISSIONS_REQUIRED,
                    PERMISSIONS_REQUEST_CODE)
            }
        }

        findViewById<ImageView>(R.id.activity_permission_request_title_info_button)?.apply {
            setOnClickListener {
                Log.d(TAG, "infoButton")
                showDialogInfo()
            }
        }

        findViewById<TextView>(R.id.activity_permissions_request_foreground_message_text)?.apply {
            // The chosen string is a format string, and the app name is passed in as its argument.
            text = getString(
                R.string.activity_permission_request_location_primary_text,
                getString(R.string.app_name))
            visible()
        }

        findViewById<TextView>(R.id.activity_permissions_request_background_message_text)?.apply {
            text = getString(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    R.string.activity_permission_request_location_secondary_text_background
                } else {
                    R.string.activity_permission_request_location_secondary_text_sample
                }, getString(R.string.app_name))
            visible()
        }


    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        Log.d(TAG, "onRequestPermissionsResult requestCode:$requestCode")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> when {
                // Only the first result decides the outcome. With the below-Q array, index 0 is
                // fine location, so fine granted and coarse denied still counts as granted.
                grantResults.isNotEmpty() && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                // An empty result array occurs when the permission request is interrupted. The
                // dialog cannot be cancelled, so the user has to tap OK, which opens the settings.
                // The activity stays open with no result set, and the user can tap the request
                // button again.
                grantResults.isEmpty() || grantResults[0] ==
                        PackageManager.PERMISSION_DENIED -> {
                    AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_error)
                        .setTitle(R.string.permission_location_warning_title)
                        .setMessage(R.string.permission_location_warning_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                            // Open the app's settings so the user can grant the permission
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // The "package" scheme with this app's package name points the details
                            // screen at this app rather than at a list of apps.
                            intent.data = Uri.fromParts("package", packageName, null)
                            startActivity(intent)
                        }
                        .show()
                }
            }
            else -> {
                // Ignore all other requests.
            }
        }
    }

    /**
     * Displays a dialog with rationale for requesting location permission.
     */
    private fun showDialogInfo() {
        Log.d(TAG, "showDialogInfo")
        // A new dialog is built only if none exists yet or the previous one has been dismissed, so
        // repeated taps do not stack dialogs.
        if (infoAlert == null || !infoAlert!!.isShowing) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.activity_permission_request_location_info_title)
            builder.setMessage(R.string.activity_permission_request_location_info_message)
            // A null listener means OK only dismisses the dialog.
            builder.setPositiveButton(R.string.ok, null)
            infoAlert = builder.create()
            infoAlert?.show()
        }
    }
}
